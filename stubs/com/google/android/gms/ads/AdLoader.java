// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.*;
import com.google.android.gms.ads.nativead.*;

public class AdLoader {
  private final Builder b;

  private AdLoader(Builder b) { this.b = b; }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (b.id == null || b.id.isEmpty()) b.listener.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
      else b.onLoaded.onNativeAdLoaded(new NativeAd(b.id, b.listener));
    });
  }

  public static class Builder {
    private final String id;
    private NativeAd.OnNativeAdLoadedListener onLoaded;
    private AdListener listener = new AdListener() {};

    public Builder(Context c, String id) { this.id = id; }
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { onLoaded = l; return this; }
    public Builder withAdListener(AdListener l) { listener = l; return this; }
    public Builder withNativeAdOptions(NativeAdOptions o) { return this; }
    public AdLoader build() { return new AdLoader(this); }
  }
}
