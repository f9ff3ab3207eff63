// Stand-in for Pangle (com.bytedance.sdk.openadsdk): serves no real ad; see README.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeAd {
  public interface AdInteractionListener {
    void onAdClicked(View view, TTNativeAd ad);

    void onAdCreativeClick(View view, TTNativeAd ad);

    void onAdShow(TTNativeAd ad);
  }
}
