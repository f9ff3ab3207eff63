// Stand-in for Pangle (com.bytedance.sdk.openadsdk): serves no real ad; see README.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
  private static boolean initSuccess;

  public interface InitCallback {
    void success();

    void fail(int code, String msg);
  }

  public static class AdManager {
    public TTAdNative createAdNative(Context context) {
      return new TTAdNative();
    }
  }

  public static void init(Context context, TTAdConfig config, InitCallback callback) {
    // In this stub any non-empty app id counts as a success with no setup, unlike Pangle, whose
    // init prepares its SDK.
    boolean ok = config.appId != null && !config.appId.isEmpty();
    new Handler(Looper.getMainLooper()).post(() -> {
      initSuccess = ok;
      if (ok) callback.success();
      else callback.fail(-1, "empty app id");
    });
  }

  public static boolean isInitSuccess() {
    return initSuccess;
  }

  public static AdManager getAdManager() {
    return new AdManager();
  }
}
