// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk.out;

import java.util.List;

public class NativeListener {
  /**
   * The stub handler calls only onAdLoaded, onAdLoadError and onAdClick; tracking calls never
   * come.
   */
  public interface NativeAdListener {
    void onAdLoaded(List<Campaign> campaigns, int template);

    void onAdLoadError(String message);

    void onLoggingImpression(int adsourceType);

    void onAdClick(Campaign campaign);

    void onAdFramesLoaded(List<Frame> frames);
  }

  public interface NativeTrackingListener {
    void onDismissLoading(Campaign campaign);

    void onDownloadFinish(Campaign campaign);

    void onDownloadProgress(int progress);

    void onDownloadStart(Campaign campaign);

    void onFinishRedirection(Campaign campaign, String url);

    boolean onInterceptDefaultLoadingDialog();

    void onRedirectionFailed(Campaign campaign, String url);

    void onShowLoading(Campaign campaign);

    void onStartRedirection(Campaign campaign, String url);
  }
}
