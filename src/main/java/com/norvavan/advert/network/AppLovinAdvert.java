/*
 * Implements the four ad formats on AppLovin MAX. A rewarded ad is shown as soon as it loads, and
 * so is an interstitial unless the timeout has fired or it reports not ready. Both native formats
 * go through loadNativeAdInto, which builds a MaxNativeAdView from a layout with
 * createNativeAdView and lets the loader fill it. Each MAX listener passes its events to the base
 * class notify methods, which cancel or trigger the shared timeout. initialize sets the MAX
 * mediation provider and starts the SDK, and its completion callback does nothing.
 */
package com.norvavan.advert.network;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.norvavan.advert.AbstractAdvert;
import com.norvavan.advert.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinAdvert extends AbstractAdvert {

  public AppLovinAdvert(String placementId) {
    super(placementId);
  }

  /**
   * Creates the empty view the loader renders into, so both native formats share the loading code
   * with different layouts.
   */
  private interface NativeAdViewFactory {
    MaxNativeAdView createView(Context context, int layoutId);
  }

  private void loadNativeAdInto(ViewGroup container, int layoutId, NativeAdViewFactory factory) {
    // With no container, no request is made and only the base timeout will report.
    if (container == null) {
      return;
    }
    Context context = container.getContext();
    MaxNativeAdLoader loader = new MaxNativeAdLoader(this.placementId, context);
    loader.setNativeAdListener(new MaxNativeAdListener() {
      @Override
      public void onNativeAdClicked(MaxAd ad) {
        notifyClick();
      }

      @Override
      public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        notifyFailed();
      }

      @Override
      public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        notifyLoaded();
        container.removeAllViews();
        // The loader's filled view replaces whatever the container held, and loaded and shown are
        // both reported at once.
        container.addView(nativeAdView);
        notifyShown();
      }
    });
    // The view is created before the load and passed to loadAd, so the ad is rendered into this
    // layout.
    MaxNativeAdView adView = factory.createView(context, layoutId);
    loader.loadAd(adView);
  }

  private MaxNativeAdView createNativeAdView(Context context, int layoutId) {
    // Maps the MAX title, body, call-to-action and media slots to ids that every native layout
    // used here must provide.
    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
      .setTitleTextViewId(R.id.ad_headline)
      .setBodyTextViewId(R.id.ad_body)
      .setCallToActionButtonId(R.id.ad_call_to_action)
      .setMediaContentViewGroupId(R.id.ad_media)
      .build();
    return new MaxNativeAdView(binder, context);
  }

  public static void initialize(Context c) {
    AppLovinSdk.getInstance(c)
      .setMediationProvider( "max" );
    AppLovinSdk.initializeSdk(c, new AppLovinSdk.SdkInitializationListener() {
      @Override
      public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

      }
    });

  }

  @Override
  public void loadRewardedVideo(Activity activity) {
    // A null activity returns with no request and no failure callback, leaving only the timeout to
    // report.
    if (activity == null) {
      return;
    }

    // The listener is attached before loadAd so the load result reaches it.
    MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(this.placementId, activity);

    rewardedAd.setListener(new MaxRewardedAdListener() {
      @Override
      public void onAdClicked(MaxAd maxAd) {
        notifyClick();
      }

      @Override
      public void onAdDisplayed(MaxAd maxAd) {
        notifyShown();
      }

      @Override
      public void onAdHidden(MaxAd maxAd) {
        notifyDismissed();
      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        notifyFailed();
        System.out.println("code:" + maxError.getCode() + " message:" + maxError.getMessage());
      }

      @Override
      public void onAdLoaded(MaxAd maxAd) {
        notifyLoaded();
        // Shown right away, so a load is also a request to display the ad.
        rewardedAd.showAd();
      }

      @Override
      public void onRewardedVideoCompleted(MaxAd maxAd) {
        // The reward is reported when the video completes; onUserRewarded below is empty, so no
        // second reward event goes out.
        notifyRewarded();
      }

      @Override
      public void onRewardedVideoStarted(MaxAd maxAd) {
        notifyStarted();
      }

      @Override
      public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        notifyFailed();
      }

      @Override
      public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

      }
    });

    // Load the first ad
    rewardedAd.loadAd();

  }

  @Override
  public void loadInterstitial(Activity activity) {
    // A new interstitial is built for each call and destroyed once it is hidden.
    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(this.placementId, activity);
    interstitialAd.setListener(new MaxAdListener() {
      @Override
      public void onAdClicked(MaxAd maxAd) {
        notifyClick();
      }

      @Override
      public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        System.out.println("code:" + maxError.getCode() + " message:" + maxError.getMessage());
        notifyFailed();
      }

      @Override
      public void onAdDisplayed(MaxAd maxAd) {
        notifyShown();
      }

      @Override
      public void onAdHidden(MaxAd maxAd) {
        // Hiding reports a reward and then a dismissal, as the AdMob interstitial does, and then
        // frees the ad.
        notifyRewarded();
        notifyDismissed();
        interstitialAd.destroy();
      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError maxError) {

        System.out.println("code:" + maxError.getCode() + " message:" + maxError.getMessage());
        notifyFailed();
      }

      @Override
      public void onAdLoaded(MaxAd maxAd) {
        // An ad that loads after the timeout has fired is dropped without being shown.
        if (isTimedOut()) {
          return;
        }
        // If the ad is not ready despite the load callback, it is reported as a failure instead of
        // nothing being shown.
        if (interstitialAd.isReady()) {
          interstitialAd.showAd();
        } else {
          notifyFailed();
        }
      }
    });

    interstitialAd.loadAd();
  }

  @Override
  public void loadNativeAd(ViewGroup container) {
    // Both native formats share createNativeAdView and differ only in layout; loadNativeBanner
    // uses applovin_native_banner.
    loadNativeAdInto(container, R.layout.applovin_native_ad, this::createNativeAdView);
  }

  @Override
  public void loadNativeBanner(ViewGroup container) {
    loadNativeAdInto(container, R.layout.applovin_native_banner, this::createNativeAdView);
  }
}
