// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private MediaView media;
  private View headline, body;

  public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
  public void setMediaView(MediaView v) { media = v; }
  public MediaView getMediaView() { return media; }
  public void setHeadlineView(View v) { headline = v; }
  public View getHeadlineView() { return headline; }
  public void setBodyView(View v) { body = v; }
  public View getBodyView() { return body; }

  public void setNativeAd(NativeAd ad) {
    for (View v : new View[] {media, headline, body})
      if (v != null) v.setOnClickListener(x -> ad.listener.onAdClicked());
  }
}
