// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd<MaxAdListener> {
  public MaxInterstitialAd(String unitId, Activity activity) {
    super(unitId, activity);
  }

  @Override
  void play() {
    // Nothing is drawn and the ad hides at once, unlike MAX, which shows a full-screen ad until
    // the user closes it.
    listener.onAdDisplayed(ad);
    listener.onAdHidden(ad);
  }
}
