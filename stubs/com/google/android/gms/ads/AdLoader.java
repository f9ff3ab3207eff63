// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final Builder builder;

  private AdLoader(Builder builder) {
    this.builder = builder;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (builder.id == null || builder.id.isEmpty()) {
        builder.listener.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
      } else {
        builder.onLoaded.onNativeAdLoaded(new NativeAd(builder.id, builder.listener));
      }
    });
  }

  public static class Builder {
    private final String id;
    private NativeAd.OnNativeAdLoadedListener onLoaded;
    private AdListener listener = new AdListener() {};

    public Builder(Context context, String id) {
      this.id = id;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
      this.onLoaded = onLoaded;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * The options are ignored here, unlike Google Mobile Ads, which applies them to the loaded
     * native ads.
     */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
