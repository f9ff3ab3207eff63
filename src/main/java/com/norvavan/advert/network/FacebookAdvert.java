/*
 * Adapts the rewarded-video SDK to AbstractAdvert. loadRewardedVideo creates a new ad for each
 * call, shows it as soon as it loads, and turns the SDK callbacks into the base class's notify
 * events. The interstitial and both native entry points are not served here and report failure
 * straight away, so every caller still receives a result event.
 */
package com.norvavan.advert.network;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.norvavan.advert.AbstractAdvert;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Facebook 广告
 */
public class FacebookAdvert extends AbstractAdvert {

    public FacebookAdvert(String placementId) {
        super(placementId);
    }

    @Override
    public void loadRewardedVideo(Activity activity) {
        // A new ad object is made for each call and captured by the listener below, so the error
        // and close callbacks destroy this same instance.
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, placementId);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FacebookAdvert", adError.getErrorMessage());
                rewardedVideoAd.destroy();
                FacebookAdvert.this.notifyFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Showing straight from the load callback means no loaded event is ever sent, so
                // the first success event callers see is shown.
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                FacebookAdvert.this.notifyClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                FacebookAdvert.this.notifyShown();
            }

            @Override
            public void onRewardedVideoCompleted() {
                FacebookAdvert.this.notifyRewarded();
            }

            @Override
            public void onRewardedVideoClosed() {
                // Closing destroys the ad and reports dismissed; the reward has already been
                // reported from the completion callback.
                rewardedVideoAd.destroy();
                FacebookAdvert.this.notifyDismissed();
            }

        };
        // The listener is attached through a load config built from this same ad, and only then
        // does the load start; all results arrive through the callbacks above.
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void loadInterstitial(Activity activity) {
        notifyFailed();
    }


    @Override
    public void loadNativeAd(ViewGroup container) {
        notifyFailed();
    }

    @Override
    public void loadNativeBanner(ViewGroup container) {
        notifyFailed();
    }


}
