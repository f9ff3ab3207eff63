// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String id, AdRequest request, InterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (id == null || id.isEmpty()) {
        loadCallback.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
      } else {
        loadCallback.onAdLoaded(new InterstitialAd());
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /**
   * Displays nothing: shown and dismissed follow on the next main-looper turn, unlike a real
   * full-screen ad.
   */
  public void show(Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      callback.onAdShowedFullScreenContent();
      callback.onAdDismissedFullScreenContent();
    });
  }
}
