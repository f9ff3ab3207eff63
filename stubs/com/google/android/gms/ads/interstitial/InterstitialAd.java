// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import com.google.android.gms.ads.*;

public class InterstitialAd {
  private FullScreenContentCallback cb;

  public static void load(Context c, String id, AdRequest r, InterstitialAdLoadCallback l) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (id == null || id.isEmpty()) l.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
      else l.onAdLoaded(new InterstitialAd());
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback cb) { this.cb = cb; }

  public void show(Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      cb.onAdShowedFullScreenContent();
      cb.onAdDismissedFullScreenContent();
    });
  }
}
