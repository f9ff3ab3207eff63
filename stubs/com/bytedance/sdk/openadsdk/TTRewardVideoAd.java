// Stand-in for Pangle (com.bytedance.sdk.openadsdk): serves no real ad; see README.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
  private RewardAdInteractionListener listener;

  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

    void onSkippedVideo();
  }

  TTRewardVideoAd() {}

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity) {
    RewardAdInteractionListener l = listener;
    if (l != null) new Handler(Looper.getMainLooper()).post(() -> {
      l.onAdShow();
      l.onVideoComplete();
      // This stub always grants a verified reward of 1 without playing anything, unlike Pangle,
      // which rewards only after the video is watched.
      l.onRewardVerify(true, 1, "reward", 0, null);
      l.onAdClose();
    });
  }
}
