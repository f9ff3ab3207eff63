/*
 * Builds the network-specific advert for an AdPlatform and a placement id. It falls back to
 * NoOpAdvert, which fails every load, when the platform is null or has no implementation here.
 * Every call returns a new advert, so every call also starts its own timeout.
 */
package com.norvavan.advert;

import android.app.Activity;
import android.view.ViewGroup;

import com.norvavan.advert.network.AdmobAdvert;
import com.norvavan.advert.network.AppLovinAdvert;
import com.norvavan.advert.network.FacebookAdvert;
import com.norvavan.advert.network.MIntegralAdvert;
import com.norvavan.advert.network.PangleGlobalAdvert;
import com.norvavan.advert.network.UnityAdvert;

public class AdvertFactory {
  public static AbstractAdvert create(AdPlatform adPlatform, String placementId) {

    // fromName returns null for unrecognised names, so this path is reached by any unknown name.
    if (adPlatform == null) {
      return new NoOpAdvert(placementId);
    }

    AbstractAdvert advert;
    switch (adPlatform) {
      case UNITY:
        advert = new UnityAdvert(placementId);
        break;
      case M_INTEGRAL:
        advert = new MIntegralAdvert(placementId);
        break;
      case GOOGLE:
        advert = new AdmobAdvert(placementId);
        break;
      case APPLOVIN:
        advert = new AppLovinAdvert(placementId);
        break;
      case PANGOLIN_GLOBAL:
        advert = new PangleGlobalAdvert(placementId);
        break;
      case FACEBOOK:
        advert = new FacebookAdvert(placementId);
        break;
      // PANGOLIN, TENCENT and BAIDU also land here, since no case builds an advert for them.
      case UNKNOWN:
      default:
        advert = new NoOpAdvert(placementId);
    }

    return advert;
  }

  /**
   * Calls notifyFailed at once for every format, so the caller's FailListener still runs and the
   * timeout is cancelled before it can fire.
   */
  private static class NoOpAdvert extends AbstractAdvert {
    public NoOpAdvert(String placementId) {
      super(placementId);
    }

    @Override
    public void loadRewardedVideo(Activity activity) {
      notifyFailed();
    }

    @Override
    public void loadInterstitial(Activity activity) {
      notifyFailed();
    }

    @Override
    public void loadNativeAd(ViewGroup viewGroup) {
      notifyFailed();
    }

    @Override
    public void loadNativeBanner(ViewGroup viewGroup) {
      notifyFailed();
    }
  }
}
