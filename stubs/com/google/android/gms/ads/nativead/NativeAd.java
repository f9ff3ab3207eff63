// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
  private final String id;
  final AdListener listener;

  public NativeAd(String id, AdListener listener) {
    this.id = id;
    this.listener = listener;
  }

  public String getHeadline() {
    return "Ad for " + id;
  }

  public String getBody() {
    return "Description of " + id;
  }

  // Media (an image) is offered only when the stub.ad.image.url property is set.
  public MediaContent getMediaContent() {
    return System.getProperty("stub.ad.image.url") == null ? null : new MediaContent() {};
  }

  // Nothing is held here to release.
  public void destroy() {
  }

  // Nothing mutes an ad here.
  public void setMuteThisAdListener(MuteThisAdListener listener) {
  }

  public interface MuteThisAdListener {
    void onAdMuted();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
