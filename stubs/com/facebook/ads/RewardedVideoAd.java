// Stand-in for Meta Audience Network; see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
  private final String placementId;
  private RewardedVideoAdListener listener;
  private boolean loaded;

  public RewardedVideoAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public LoadAdConfig buildLoadAdConfig() {
    return new LoadAdConfig();
  }

  public void loadAd(LoadAdConfig config) {
    listener = config.listener;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (placementId == null || placementId.isEmpty()) {
        listener.onError(this, new AdError("empty placement id"));
      } else {
        loaded = true;
        listener.onAdLoaded(this);
      }
    });
  }

  /**
   * Plays no video: impression, completion and close are reported on the next main-looper turn,
   * while Audience Network shows a full-screen ad.
   */
  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      listener.onLoggingImpression(this);
      listener.onRewardedVideoCompleted();
      listener.onRewardedVideoClosed();
    });
  }

  public void destroy() {
    listener = null;
    loaded = false;
  }

  public static class LoadAdConfig {
    private RewardedVideoAdListener listener;

    public LoadAdConfig withAdListener(RewardedVideoAdListener listener) {
      this.listener = listener;
      return this;
    }

    public LoadAdConfig build() {
      return this;
    }
  }
}
