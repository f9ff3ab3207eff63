/*
 * Static entry points that set up the ad SDKs and then serve single ad requests by platform name.
 * initialize2 starts AdMob, Unity, Pangle, Mintegral, AppLovin and Audience Network. Each show or
 * load method resolves the name with AdPlatform.fromName, builds a new advert through
 * AdvertFactory, attaches only the listeners it was given and starts the load. No advert is kept,
 * so the outcome of each request reaches the caller only through those listeners.
 */
package com.norvavan.advert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.norvavan.advert.listener.ClickListener;
import com.norvavan.advert.listener.CloseListener;
import com.norvavan.advert.listener.FailListener;
import com.norvavan.advert.listener.RewardListener;
import com.norvavan.advert.listener.TimeoutListener;
import com.norvavan.advert.network.AdmobAdvert;
import com.norvavan.advert.network.AppLovinAdvert;
import com.norvavan.advert.network.MIntegralAdvert;
import com.norvavan.advert.network.PangleGlobalAdvert;
import com.norvavan.advert.network.UnityAdvert;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class AdvertManager {

  public static void initialize2(Context context,
                                 String unityAppId,
                                 String pangleAppId,
                                 String mintegralAppId, String mintegralAppKey,
                                 boolean debug) {
    AdmobAdvert.initialize(context);
    // The Unity initialisation result is not acted on; both callbacks are empty.
    UnityAdvert.initUnity(context, unityAppId, debug, new IUnityAdsInitializationListener() {
      @Override
      public void onInitializationComplete() {

      }

      @Override
      public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

      }
    });
    PangleGlobalAdvert.initPangle(context, pangleAppId);
    MIntegralAdvert.initMIntegral(context, mintegralAppId, mintegralAppKey);
    AppLovinAdvert.initialize(context);

    // The same MAX mediation provider setup as AppLovinAdvert.initialize, here done with the
    // application context; the callback only logs the configuration.
    AppLovinSdk.getInstance( context.getApplicationContext() ).setMediationProvider( "max" );

    //初始化SDK
    AppLovinSdk.initializeSdk( context.getApplicationContext(), configuration -> {

      Log.d("AppLovinSdk","applovin初始化成功了 ："+configuration.toString());

    } );

    // Audience Network is initialised only when it is not already running, so a repeated
    // initialize2 call skips this step.
    if (!AudienceNetworkAds.isInitialized(context)) {
      AudienceNetworkAds
        .buildInitSettings(context)
        .withInitListener(initResult -> {
          Log.d("FBAudienceNetwork", initResult.getMessage());

        })
        .initialize();
    }
  }

  /**
   * @param adPlatform  选择平台
   * @param placementId 广告Id
   */
  public static void showInterstitial(String adPlatform, String placementId,
                                      Activity activity, RewardListener rewardListener,
                                      FailListener failListener, TimeoutListener timeoutListener,
                                      CloseListener closeListener, ClickListener clickListener) {
    // An unrecognised platform name yields a NoOpAdvert, which calls failListener right away.
    AbstractAdvert advert = AdvertFactory.create(AdPlatform.fromName(adPlatform), placementId);
    advert.setRewardListener(rewardListener);
    advert.setFailListener(failListener);
    advert.setTimeoutListener(timeoutListener);
    advert.setCloseListener(closeListener);
    advert.setClickListener(clickListener);
    // The interstitial shows itself once loaded; AdmobAdvert and AppLovinAdvert call the reward
    // listener when it is dismissed.
    advert.loadInterstitial(activity);
  }

  /**
   * Only failure and click are reported; a loaded ad replaces whatever the layout held.
   */
  public static void loadNativeAd(String adPlatform, String placementId, FrameLayout nativeLayout, FailListener failListener, ClickListener layoutClickListener) {
    AbstractAdvert advert = AdvertFactory.create(AdPlatform.fromName(adPlatform), placementId);
    advert.setFailListener(failListener);
    advert.setClickListener(layoutClickListener);
    advert.loadNativeAd(nativeLayout);
  }

  public static void showRewardedVideo(String adPlatform, String placementId,
                                       Activity activity,
                                       RewardListener rewardListener, FailListener failListener, TimeoutListener timeoutListener,
                                       CloseListener closeListener) {

    // The advert, and so the start of its timeout, is created on the UI thread, and the rewarded
    // load starts there too.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AbstractAdvert advert = AdvertFactory.create(AdPlatform.fromName(adPlatform), placementId);
        advert.setRewardListener(rewardListener);
        advert.setFailListener(failListener);
        advert.setTimeoutListener(timeoutListener);
        advert.setCloseListener(closeListener);

        advert.loadRewardedVideo(activity);
      }
    });
  }

  /**
   * bannerId serves as the placement id, and only failure is reported.
   */
  public static void loadNativeBanner(String adPlatform, String bannerId, FrameLayout bannerContainer, FailListener failListener) {
    AbstractAdvert advert = AdvertFactory.create(AdPlatform.fromName(adPlatform), bannerId);
    advert.setFailListener(failListener);
    advert.loadNativeBanner(bannerContainer);
  }

}
