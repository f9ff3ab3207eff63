// Stand-in for Pangle (com.bytedance.sdk.openadsdk): serves no real ad; see README.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public class TTFeedAd extends TTNativeAd {
  private final String codeId;

  TTFeedAd(String codeId) {
    this.codeId = codeId;
  }

  public String getTitle() {
    return "Ad for " + codeId;
  }

  public String getDescription() {
    return "Description of " + codeId;
  }

  public String getButtonText() {
    return "Install";
  }

  public List<TTImage> getImageList() {
    // The image comes from the stub.ad.image.url system property, or there is none, unlike Pangle,
    // which returns the images of the served ad.
    String url = System.getProperty("stub.ad.image.url");
    return url == null ? List.of() : List.of(new TTImage(url));
  }

  public void registerViewForInteraction(ViewGroup container, List<View> creativeViews,
      List<View> clickViews, AdInteractionListener listener) {
    for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
    for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
  }
}
