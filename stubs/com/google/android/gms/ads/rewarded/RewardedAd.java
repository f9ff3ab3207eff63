// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import com.google.android.gms.ads.*;

public class RewardedAd {
  private FullScreenContentCallback cb;

  public static void load(Context c, String id, AdRequest r, RewardedAdLoadCallback l) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (id == null || id.isEmpty()) l.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
      else l.onAdLoaded(new RewardedAd());
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback cb) { this.cb = cb; }

  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      cb.onAdShowedFullScreenContent();
      // The system property stub.ad.skip makes the viewer close the ad before the reward.
      if (!Boolean.getBoolean("stub.ad.skip")) listener.onUserEarnedReward(new RewardItem() {});
      cb.onAdDismissedFullScreenContent();
    });
  }
}
