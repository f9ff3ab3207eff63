/*
 * Adapts Unity Ads to AbstractAdvert. A rewarded-video request loads the placement and shows it
 * from the load callback, and the completion state decides between rewarded and closed. The native
 * formats report failure at once. initUnity initialises the SDK with the application context.
 */
package com.norvavan.advert.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.norvavan.advert.AbstractAdvert;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Unity 广告
 */
public class UnityAdvert extends AbstractAdvert {

    public UnityAdvert(String placementId) {
        super(placementId);
    }

    @Override
    public void loadRewardedVideo(Activity activity) {
        // Show callbacks; start, failure and completion reach the advert.
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
                UnityAdvert.this.notifyFailed();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
                UnityAdvert.this.notifyShown();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                // Clicks are only logged, so no click event reaches the advert.
                Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
                // Only a video watched to the end is rewarded; a skipped one reports closed.
                if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                    UnityAdvert.this.notifyRewarded();
                } else {
                    UnityAdvert.this.notifyClosed();
                }
            }
        };

        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Shows the advert's own placementId field rather than the callback's parameter,
                // which hides the field inside these listeners; the activity comes from the
                // enclosing call.
                UnityAds.show(activity, UnityAdvert.this.placementId, new UnityAdsShowOptions(), showListener);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A load failure reports failed, and no show is tried.
                UnityAdvert.this.notifyFailed();
                Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            }
        };
        // Both listeners are created for each call, so every request gets its own show callbacks.
        UnityAds.load(this.placementId, loadListener);
    }

    @Override
    public void loadInterstitial(Activity activity) {
        // Interstitials are served through the same load and show as rewarded videos.
        loadRewardedVideo(activity);
    }

    /**
     * Native formats are not served by this adapter, so both report failure straight away.
     */
    @Override
    public void loadNativeAd(ViewGroup container) {
        notifyFailed();
    }

    @Override
    public void loadNativeBanner(ViewGroup container) {
        notifyFailed();
    }

    public static void initUnity(Context context, String gameId, boolean test, IUnityAdsInitializationListener listener) {
        System.out.println("UnityAdvert ==============================================================>" + UnityAds.getVersion());
        // Passes the application context rather than the given context, and the caller's listener
        // receives the init result directly.
        UnityAds.initialize(context.getApplicationContext(), gameId, test, listener);
    }


}
