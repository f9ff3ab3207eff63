// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private MediaView mediaView;
  private View headlineView;
  private View bodyView;

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaView(MediaView view) {
    mediaView = view;
  }

  public MediaView getMediaView() {
    return mediaView;
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public View getHeadlineView() {
    return headlineView;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public View getBodyView() {
    return bodyView;
  }

  // Registers the asset views: a click on one reports to the ad's listener.
  public void setNativeAd(NativeAd ad) {
    for (View view : new View[] {mediaView, headlineView, bodyView}) {
      if (view != null) {
        view.setOnClickListener(v -> ad.listener.onAdClicked());
      }
    }
  }
}
