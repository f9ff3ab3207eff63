// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
