// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
  private final String unitId;
  private final MaxAd ad = new MaxAd() {};
  private MaxAdListener listener;
  private boolean ready;

  public MaxInterstitialAd(String unitId, Activity activity) {
    this.unitId = unitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public boolean isReady() {
    return ready;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (unitId == null || unitId.isEmpty()) {
        listener.onAdLoadFailed(unitId, new MaxError(-1, "empty ad unit id"));
      } else {
        ready = true;
        listener.onAdLoaded(ad);
      }
    });
  }

  public void showAd() {
    if (!ready) {
      return;
    }
    ready = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      listener.onAdDisplayed(ad);
      listener.onAdHidden(ad);
    });
  }
}
