// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
  public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
    Map<String, String> m = new HashMap<>();
    m.put("appId", appId);
    m.put("appKey", appKey);
    return m;
  }

  /**
   * Succeeds whenever app id and key are non-empty; no credentials are checked remotely.
   */
  public void init(Map<String, String> m, Context c, SDKInitStatusListener l) {
    boolean ok = !TextUtils.isEmpty(m.get("appId")) && !TextUtils.isEmpty(m.get("appKey"));
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ok) l.onInitSuccess();
      else l.onInitFail("empty app id or app key");
    });
  }
}
