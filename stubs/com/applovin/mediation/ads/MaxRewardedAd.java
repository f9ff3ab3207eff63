// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd<MaxRewardedAdListener> {
  private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

  private MaxRewardedAd(String unitId) {
    super(unitId, null);
  }

  // One shared object per ad unit id; it shows on the activity of the latest call.
  public static MaxRewardedAd getInstance(String unitId, Activity activity) {
    MaxRewardedAd rewardedAd = INSTANCES.computeIfAbsent(unitId, MaxRewardedAd::new);
    rewardedAd.activity = activity;
    return rewardedAd;
  }

  @Override
  void play() {
    listener.onAdDisplayed(ad);
    listener.onRewardedVideoStarted(ad);
    listener.onRewardedVideoCompleted(ad);
    listener.onUserRewarded(ad, new MaxReward() {});
    listener.onAdHidden(ad);
  }
}
