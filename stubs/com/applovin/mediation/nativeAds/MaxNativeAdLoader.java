// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
  private final String unitId;
  private MaxNativeAdListener listener;

  public MaxNativeAdLoader(String unitId, Context context) {
    this.unitId = unitId;
  }

  public void setNativeAdListener(MaxNativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd(MaxNativeAdView view) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (unitId == null || unitId.isEmpty()) {
        listener.onNativeAdLoadFailed(unitId, new MaxError(-1, "empty ad unit id"));
        return;
      }
      MaxAd ad = new MaxAd() {};
      // The texts are built from the unit id; for example, unit gives "Description of unit",
      // unlike MAX, which fills them from a served ad.
      String[] texts = {"Ad for " + unitId, "Description of " + unitId, "Install"};
      for (int i = 0; i < 4; i++) {
        View v = view.findViewById(view.binder.ids[i]);
        if (v == null) {
          continue;
        }
        if (i < 3) {
          ((TextView) v).setText(texts[i]);
        }
        v.setOnClickListener(x -> listener.onNativeAdClicked(ad));
      }
      listener.onNativeAdLoaded(view, ad);
    });
  }
}
