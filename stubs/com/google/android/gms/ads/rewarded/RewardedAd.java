// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String id, AdRequest request, RewardedAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (id == null || id.isEmpty()) {
        loadCallback.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
      } else {
        loadCallback.onAdLoaded(new RewardedAd());
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /**
   * Displays nothing: shown, reward and dismissed all follow on the next main-looper turn, with no
   * full-screen ad.
   */
  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      callback.onAdShowedFullScreenContent();
      // The system property stub.ad.skip makes the viewer close the ad before the reward.
      if (!Boolean.getBoolean("stub.ad.skip")) {
        listener.onUserEarnedReward(new RewardItem() {});
      }
      callback.onAdDismissedFullScreenContent();
    });
  }
}
