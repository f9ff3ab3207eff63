/*
 * Implements the four ad formats on Google Mobile Ads. A rewarded ad is shown as soon as it loads,
 * and so is an interstitial unless the timeout has already fired; both report through the base
 * class notify methods. The native ad and native banner share loadNativeAdInto, which inflates a
 * layout, puts it in the container and fills its media, headline and body through bindNativeAd.
 * The static initialize starts the SDK and only logs each adapter's status.
 */
package com.norvavan.advert.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavan.advert.AbstractAdvert;
import com.norvavan.advert.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

public class AdmobAdvert extends AbstractAdvert {
  /**
   * The last rewarded ad this object loaded; it is set back to null after a failed load.
   */
  private RewardedAd rewardedAd;

  /**
   * Used for rewarded and native loads; interstitials build their own request without this 30 s
   * HTTP timeout.
   */
  AdRequest adRequest = new AdRequest.Builder()
    .setHttpTimeoutMillis(30 * 1000 /* milliseconds */)
    .build();


  public AdmobAdvert(String placementId) {
    super(placementId);
  }

  /**
   * Fills an inflated NativeAdView from a loaded NativeAd, so both native formats can share the
   * loading code.
   */
  private interface NativeAdBinder {
    void bind(NativeAd ad, NativeAdView view);
  }

  private void loadNativeAdInto(ViewGroup container, int layoutId, NativeAdBinder binder) {
    // With no container, no request is made and nothing is reported until the base timeout fires.
    if (container == null) {
      return;
    }
    Context context = container.getContext();
    // Success is handled in the forNativeAd callback; the AdListener only covers clicks and load
    // failures.
    AdLoader adLoader = new AdLoader.Builder(context, this.placementId)
      .forNativeAd(nativeAd -> onNativeAdLoaded(context, layoutId, container, binder, nativeAd))
      .withAdListener(new AdListener() {
        @Override
        public void onAdClicked() {
          notifyClick();
          super.onAdClicked();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
          System.out.println("onAdFailedToLoad " + adError.getMessage());
          notifyFailed();
        }
      })
      .withNativeAdOptions(new NativeAdOptions.Builder().build())
      .build();
    adLoader.loadAd(adRequest);
  }

  private void bindNativeAd(NativeAd ad, NativeAdView adView) {
    if (ad == null) {
      return;
    }
    // Registers the layout's ad_media, ad_headline and ad_body views as the ad's asset views, so
    // every native layout used here must contain them.
    adView.setMediaView(adView.findViewById(R.id.ad_media));
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));

    MediaContent mediaContent = ad.getMediaContent();
    if (mediaContent != null) {
      adView.getMediaView().setMediaContent(mediaContent);
    }
    // Headline and body are cast to TextView, so those ids must be TextViews in both layouts.
    if (ad.getHeadline() != null) {
      ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
    }
    if (ad.getBody() != null) {
      ((TextView) adView.getBodyView()).setText(ad.getBody());
    }

    // Runs last, after the asset views are registered and filled.
    adView.setNativeAd(ad);
  }

  public static void initialize(Context c) {
    MobileAds.initialize(c, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {

        // Logs each adapter class with its status description; nothing else waits for this
        // callback.
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
          AdapterStatus status = statusMap.get(adapterClass);
          System.out.println("AdMob init rst::::::::" + adapterClass + " ======== " + status.getDescription());
        }

      }
    });


  }

  private void onNativeAdLoaded(Context context, int layoutId, ViewGroup container, NativeAdBinder binder, NativeAd nativeAd) {
    // Reported before inflation, so loaded does not yet mean on screen; notifyShown follows once
    // the ad is bound.
    notifyLoaded();
    // Inflated without a parent and cast, so the layout's root element must be a NativeAdView.
    NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, null);
    // Clearing first means repeated loads into the same container replace the ad rather than stack
    // them.
    container.removeAllViews();
    container.addView(adView);
    // Muting the ad removes it from the container and destroys it.
    nativeAd.setMuteThisAdListener(() -> {
      container.removeAllViews();
      nativeAd.destroy();
    });
    binder.bind(nativeAd, adView);
    notifyShown();
  }

  @Override
  public void loadRewardedVideo(Activity activity) {
    // The ad is shown straight from onAdLoaded, so loading is also a request to put it on screen.
    RewardedAd.load(activity, this.placementId, adRequest, new RewardedAdLoadCallback() {
      @Override
      public void onAdLoaded(RewardedAd loadedRewardedAd) {
        notifyLoaded();
        rewardedAd = loadedRewardedAd;
        Log.d("AdmobAdvert", "Ad was loaded.");
        if (rewardedAd != null) {
          // Starts true and flips to false on reward. True at dismissal means no reward, which
          // calls notifyClosed. False means the reward was earned, which calls notifyRewarded.
          final boolean[] notRewarded = {true};
          rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Called when ad is dismissed.
              if (notRewarded[0]) {
                Log.d("AdmobAdvert", "onSkipped.");
                notifyClosed();
              } else {
                Log.d("AdmobAdvert", "onPlayComplete.");
                notifyRewarded();
              }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              // Called when ad fails to show.

              notifyFailed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
              // Called when ad is shown.

              notifyShown();
            }
          });
          // The flag changed here is read only at dismissal, so closed or rewarded is reported
          // once, when the ad goes away, not when the reward is earned.
          rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
              // Handle the reward.
              Log.d("AdmobAdvert", "The user earned the reward.");
              notRewarded[0] = false;
            }
          });
        } else {
          Log.d("AdmobAdvert", "The rewarded ad wasn't ready yet.");

        }
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdmobAdvert", "error code: " + loadAdError.getCode());
        Log.d("AdmobAdvert", "error message: " + loadAdError.getMessage());
        Log.d("AdmobAdvert", "error doMain: " + loadAdError.getDomain());
        Log.d("AdmobAdvert", "error res: " + loadAdError.getResponseInfo());
        // Failure clears any earlier ad, and notifyFailed then cancels the timeout.
        rewardedAd = null;
        Log.d("AdmobAdvert", "广告失败");

        notifyFailed();
      }
    });
  }

  @Override
  public void loadInterstitial(Activity activity) {
    // Unlike the other formats, this request does not use the shared adRequest.
    AdRequest interstitialRequest = new AdRequest.Builder().build();
    InterstitialAd.load(activity, this.placementId, interstitialRequest, new InterstitialAdLoadCallback() {
      // Kept inside this load callback, so each interstitial load holds its own reference.
      private InterstitialAd interstitialAd;

      @Override
      public void onAdLoaded(InterstitialAd loadedAd) {
        // An ad that loads after the 30 s timeout has fired is dropped without being shown, so a
        // caller already told about the timeout never sees it appear.
        if (isTimedOut()) {
          return;
        }
        this.interstitialAd = loadedAd;
        System.out.println("onAdLoaded");
        this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            // Every dismissal, skipped or not, reports a reward and then a dismissal.
            notifyRewarded();
            notifyDismissed();
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            System.out.println("onAdFailedToShowFullScreenContent");
            notifyFailed();
          }

          @Override
          public void onAdShowedFullScreenContent() {
            // The reference is cleared once shown.
            interstitialAd = null;
            notifyShown();
          }

          @Override
          public void onAdClicked() {
            notifyClick();
          }
        });
        // Shown at once from the load callback; no separate show call is needed.
        interstitialAd.show(activity);
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        System.out.println("onAdFailedToLoad " + loadAdError.getMessage());

        interstitialAd = null;
        notifyFailed();
      }
    });
  }

  @Override
  public void loadNativeAd(ViewGroup container) {
    // Both native formats share the binder and differ only in layout; loadNativeBanner inflates
    // admob_native_banner instead.
    loadNativeAdInto(container, R.layout.admob_native_ad, this::bindNativeAd);
  }

  @Override
  public void loadNativeBanner(ViewGroup container) {
    loadNativeAdInto(container, R.layout.admob_native_banner, this::bindNativeAd);
  }
}
