/*
 * Adapts the MBridge SDK to AbstractAdvert. placementId holds two ids joined by '@', which are
 * split into a placement id and a unit id before each request. Rewarded video and interstitial
 * both go through requestRewardVideo, which loads the video and then shows it. Native ad and
 * native banner both go through the private loadNativeAd, which uses a different layout for each
 * and a binder that fills the inflated view from the first campaign. The static initMIntegral sets
 * up the SDK and only logs a failure.
 */
package com.norvavan.advert.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavan.advert.ImageLoader;
import com.norvavan.advert.AbstractAdvert;
import com.norvavan.advert.R;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.mbridge.msdk.widget.MBAdChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MIntegral 广告
 */
public class MIntegralAdvert extends AbstractAdvert {


    public MIntegralAdvert(String placementId) {
        super(placementId);
    }

    /**
     * Needs a non-null container and an id of the form placement@unit; for example "123@456" gives
     * placement "123" and unit "456". With no '@' the array has one element, and the method
     * returns without any notify call, just as it does for a null container.
     */
    private void loadNativeAd(ViewGroup container, int layoutId, CampaignBinder binder) {
        if (container == null) return;
        String[] values = placementId.split("@");
        if (values.length < 2) return;
        String adPlacementId = values[0];
        String unitId = values[1];
        Context context = container.getContext();
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(adPlacementId, unitId);
        // Asks for a single campaign with video allowed; only the first campaign in the list is
        // used below in any case.
        properties.put("ad_num", 1);
        properties.put("videoSupport", true);
        final MBNativeHandler nativeHandler = new MBNativeHandler(properties, context);
        nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaignList, int template) {
                Log.e("MIntegralAdvert", "onAdLoaded");
                // An empty or null list counts as a failure. Otherwise loaded is reported before
                // the view is built, and the inflated layout then replaces whatever the container
                // held.
                if (campaignList != null && campaignList.size() > 0) {

                    MIntegralAdvert.this.notifyLoaded();
                    View nativeAdView = View.inflate(context, layoutId, null);
                    container.removeAllViews();
                    container.addView(nativeAdView);

                    // The binder fills the view first. registerView then gives the SDK the
                    // call-to-action view and makes the icon and description click targets, so
                    // clicks on them reach onAdClick and become notifyClick.
                    binder.bind(campaignList.get(0), nativeAdView);
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdView.findViewById(R.id.ad_icon)); //icon view
                    clickableViews.add(nativeAdView.findViewById(R.id.ad_desc)); //description view
                    nativeHandler.registerView(nativeAdView.findViewById(R.id.ad_call_to_action), clickableViews, campaignList.get(0));
                } else {
                    MIntegralAdvert.this.notifyFailed();
                }
            }

            @Override
            public void onAdLoadError(String errMsg) {
                Log.e("MIntegralAdvert", "onAdLoadError" + errMsg);
                MIntegralAdvert.this.notifyFailed();
            }

            @Override
            public void onLoggingImpression(int adsourceType) {
                // Impressions are only logged here; the shown event comes from bindCampaign when
                // it fills the view.
                Log.e("MIntegralAdvert", "onLoggingImpression adsourceType:" + adsourceType);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                Log.e("MIntegralAdvert", "onAdClick");
                MIntegralAdvert.this.notifyClick();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }
        });
        // Download and redirection events are only logged and never produce a notify call.
        nativeHandler.setTrackingListener(new NativeListener.NativeTrackingListener() {
            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                Log.e("MIntegralAdvert", "finish---");
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.e("MIntegralAdvert", "progress----" + progress);
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                Log.e("MIntegralAdvert", "start---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                Log.e("MIntegralAdvert", "onFinishRedirection---" + s);
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                Log.e("MIntegralAdvert", "onRedirectionFailed---");
            }

            @Override
            public void onShowLoading(Campaign campaign) {
            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                Log.e("MIntegralAdvert", "onStartRedirection---");
            }
        });


        nativeHandler.load();
    }

    /**
     * Reports shown as soon as binding starts, before the null check. It then fills whichever of
     * the title, description and call-to-action views the layout has. When adCall is null the
     * button text falls back to "view", and the icon is loaded only when its URL is non-empty.
     */
    private void bindCampaign(Campaign campaign, View nativeAdView) {
        this.notifyShown();
        if (nativeAdView == null || campaign == null)
            return;
        final ImageView iconView = nativeAdView.findViewById(R.id.ad_icon);
        final TextView descriptionView = nativeAdView.findViewById(R.id.ad_desc);
        final TextView ctaBtn = nativeAdView.findViewById(R.id.ad_call_to_action);
        final TextView titleView = nativeAdView.findViewById(R.id.ad_title);
        if (titleView != null) titleView.setText(campaign.getAppName());
        if (descriptionView != null)
            descriptionView.setText(campaign.getAppDesc());
        if (ctaBtn != null) {
            if (campaign.getAdCall() != null) {
                ctaBtn.setText(campaign.getAdCall());
            } else {
                ctaBtn.setText("view");
            }
        }
        if (!TextUtils.isEmpty(campaign.getIconUrl()))
            ImageLoader.load(nativeAdView.getContext(), campaign.getIconUrl(), iconView);


        // Set the parameters in adchoice layout
        int adChoiceSizeHeight = campaign.getAdchoiceSizeHeight();
        // The AdChoice view takes the campaign's width and height. Unlike the other views it is
        // not null-checked, so both native layouts must contain R.id.ad_choice.
        int adChoiceSizeWidth = campaign.getAdchoiceSizeWidth();
        MBAdChoice mbAdChoice = nativeAdView.findViewById(R.id.ad_choice);
        ViewGroup.LayoutParams layoutParams = mbAdChoice.getLayoutParams();
        layoutParams.width = adChoiceSizeWidth;
        layoutParams.height = adChoiceSizeHeight;
        mbAdChoice.setLayoutParams(layoutParams);
        mbAdChoice.setCampaign(campaign);
    }

    /**
     * Keeps loadNativeAd independent of the layout: each public native entry point passes a binder
     * that fills the inflated view.
     */
    private interface CampaignBinder {
        void bind(Campaign campaign, View nativeAdView);
    }


    /**
     * Builds the SDK configuration from the app id and key and initialises the SDK. A failure is
     * only logged, and no load waits for or checks the result.
     */
    public static void initMIntegral(Context context, String appId, String appKey) {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> map = sdk.getMBConfigurationMap(appId, appKey);
        sdk.init(map, context, new SDKInitStatusListener() {
            @Override
            public void onInitFail(String s) {
                Log.e("MIntegralAdvert", s);
            }

            @Override
            public void onInitSuccess() {

            }
        });
    }


    /**
     * Creates a new handler for each call, for the given placement and unit ids. The ad is shown
     * from onVideoLoadSuccess only if isReady returns true; if it does not, that load produces no
     * further event.
     */
    public void requestRewardVideo(Context context, String placementId, String unitId) {
        final MBRewardVideoHandler rewardVideoHandler = new MBRewardVideoHandler(context, placementId, unitId);
        rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            // 关闭
            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo info) {
                // Close reports dismissed whether or not a reward was given; a video watched to
                // the end has already reported rewarded from onVideoComplete.
                MIntegralAdvert.this.notifyDismissed();
            }

            // 结束页
            @Override
            public void onEndcardShow(MBridgeIds ids) {

            }

            // 错误
            @Override
            public void onShowFail(MBridgeIds ids, String errorMsg) {
                // Failures to show and failures to load both map to the same failed event.
                notifyFailed();
            }

            // 视频完整观看
            @Override
            public void onVideoComplete(MBridgeIds ids) {
                notifyRewarded();
            }

            // 视频广告加载失败
            @Override
            public void onVideoLoadFail(MBridgeIds ids, String errorMsg) {
                notifyFailed();

            }

            // 视频广告加载成功
            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                if (rewardVideoHandler.isReady()) {
                    rewardVideoHandler.show();
                }
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                notifyShown();
            }

            //广告加载成功，尚未缓存
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
            }

            //点击
            @Override
            public void onVideoAdClicked(MBridgeIds ids) {

            }
        });
        rewardVideoHandler.playVideoMute(1);
        rewardVideoHandler.load();
    }

    @Override
    public void loadRewardedVideo(Activity activity) {
        // Splits placementId the same way as the native path. An id without '@' makes this call do
        // nothing and send no notify event, whereas loadInterstitial reports failure in that case.
        String[] values = placementId.split("@");
        if (values.length >= 2) {
            requestRewardVideo(activity, values[0], values[1]);
        }
    }

    @Override
    public void loadInterstitial(Activity activity) {
        // Interstitials reuse the rewarded-video request, so completing one also reports rewarded.
        String[] values = placementId.split("@");
        if (values.length >= 2) {
            requestRewardVideo(activity, values[0], values[1]);
        } else {
            notifyFailed();
        }
    }

    @Override
    public void loadNativeAd(ViewGroup container) {
        // Native ad and native banner differ only in the layout they inflate; both fill it with
        // bindCampaign.
        this.loadNativeAd(container, R.layout.mintegral_native_ad, (campaign, nativeAdView) -> {
            bindCampaign(campaign, nativeAdView);
        });
    }

    @Override
    public void loadNativeBanner(ViewGroup container) {
        this.loadNativeAd(container, R.layout.mintegral_native_banner, (campaign, nativeAdView) -> {
            bindCampaign(campaign, nativeAdView);
        });
    }


}
