// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
  private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
  private final String unitId;
  private final MaxAd ad = new MaxAd() {};
  private MaxRewardedAdListener listener;
  private boolean ready;

  private MaxRewardedAd(String unitId) {
    this.unitId = unitId;
  }

  // One shared object per ad unit id.
  public static MaxRewardedAd getInstance(String unitId, Activity activity) {
    return INSTANCES.computeIfAbsent(unitId, MaxRewardedAd::new);
  }

  public void setListener(MaxRewardedAdListener listener) {
    this.listener = listener;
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
      listener.onRewardedVideoStarted(ad);
      listener.onRewardedVideoCompleted(ad);
      listener.onUserRewarded(ad, new MaxReward() {});
      listener.onAdHidden(ad);
    });
  }
}
