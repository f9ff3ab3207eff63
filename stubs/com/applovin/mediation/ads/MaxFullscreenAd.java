// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

// Loading and readiness shared by the interstitial and the rewarded ad; each plays its own show.
abstract class MaxFullscreenAd<L extends MaxAdListener> {
  private final String unitId;
  final MaxAd ad = new MaxAd() {};
  L listener;
  Activity activity;
  private boolean ready;

  MaxFullscreenAd(String unitId, Activity activity) {
    this.unitId = unitId;
    this.activity = activity;
  }

  public void setListener(L listener) {
    this.listener = listener;
  }

  public boolean isReady() {
    return ready;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      // In this stub any non-empty unit id loads at once with no request, unlike AppLovin MAX,
      // which fetches an ad over the network.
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
      if (activity.isFinishing()) {
        listener.onAdDisplayFailed(ad, new MaxError(-23, "activity is finishing"));
      } else {
        play();
      }
    });
  }

  public void destroy() {
    listener = null;
    ready = false;
  }

  abstract void play();
}
