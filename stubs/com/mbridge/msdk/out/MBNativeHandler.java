// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
  private final Map<String, Object> props;
  private NativeListener.NativeAdListener listener;

  public MBNativeHandler(Map<String, Object> props, Context c) {
    this.props = props;
  }

  public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
    Map<String, Object> m = new HashMap<>();
    m.put("placement_id", placementId);
    m.put("unit_id", unitId);
    return m;
  }

  public void setAdListener(NativeListener.NativeAdListener l) {
    listener = l;
  }

  /**
   * The tracking listener is dropped, so no download or redirection event ever fires in this stub.
   */
  public void setTrackingListener(NativeListener.NativeTrackingListener l) {
  }

  public void load() {
    String unitId = (String) props.get("unit_id");
    Object n = props.get("ad_num");
    int num = n instanceof Number ? ((Number) n).intValue() : 1;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (TextUtils.isEmpty(unitId)) {
        listener.onAdLoadError("empty unit id");
        return;
      }
      List<Campaign> list = new ArrayList<>();
      for (int i = 0; i < num; i++) list.add(new Campaign(unitId));
      listener.onAdLoaded(list, 0);
    });
  }

  /**
   * Clicks are reported, but no impression is ever logged here.
   */
  public void registerView(View view, List<View> clickableViews, Campaign campaign) {
    List<View> views = new ArrayList<>(clickableViews);
    views.add(view);
    for (View v : views) if (v != null) v.setOnClickListener(x -> listener.onAdClick(campaign));
  }
}
