/*
 * Adapts the Pangle SDK to AbstractAdvert, using placementId directly as the code id of every
 * AdSlot. Native ad and native banner load a feed ad through loadFeedView and fill an inflated
 * layout with bindFeedAd. Rewarded video and interstitial load a video ad and show it from the
 * load callbacks. The reward is kept in a per-ad flag that is set when the video completes and
 * reported only when the ad closes. loadRewardedVideo checks the SDK's init state, while the
 * interstitial and feed loads do not.
 */
package com.norvavan.advert.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavan.advert.ImageLoader;
import com.norvavan.advert.AbstractAdvert;
import com.norvavan.advert.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class PangleGlobalAdvert extends AbstractAdvert {


    public PangleGlobalAdvert(String placementId) {
        super(placementId);
    }

    /**
     * Builds the SDK config with multi-process support turned off and the given coppa value;
     * initPangle always passes 0.
     */
    private static TTAdConfig buildConfig(String appId, int coppa) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .supportMultiProcess(false)
                .coppa(coppa)
                .build();
    }

    /**
     * A null container returns without any notify call. Results come back through the listener,
     * and only the first feed ad in the list is bound. Loaded is reported before inflation, and
     * the inflated layout then replaces the container's children.
     */
    private void loadFeedView(ViewGroup container, int layoutId, FeedAdBinder binder) {
        if (container == null) return;
        Context context = container.getContext();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .build();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                PangleGlobalAdvert.this.notifyFailed();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // An empty or null list counts as a failure.
                if (list == null || list.isEmpty()) {
                    PangleGlobalAdvert.this.notifyFailed();
                    return;
                }
                PangleGlobalAdvert.this.notifyLoaded();

                View nativeAdView = View.inflate(context, layoutId, null);
                container.removeAllViews();
                container.addView(nativeAdView);
                TTFeedAd ttFeedAd = list.get(0);
                binder.bind(ttFeedAd, nativeAdView);
            }
        });
    }

    /**
     * Keeps loadFeedView independent of the layout; both native entry points pass bindFeedAd.
     */
    private interface FeedAdBinder {
        void bind(TTFeedAd ttFeedAd, View nativeAdView);
    }

    /**
     * Unlike the MBridge binder, the four views are not null-checked, so both Pangle layouts must
     * contain the title, description, call-to-action and icon ids. The icon view gets the ad's
     * first valid image rather than a separate icon. The button text falls back to "view" when it
     * is null.
     */
    private void bindFeedAd(TTFeedAd ttFeedAd, View nativeAdView) {
        if (nativeAdView == null || ttFeedAd == null) return;
        final TextView titleView = nativeAdView.findViewById(R.id.ad_title);
        final TextView descriptionView = nativeAdView.findViewById(R.id.ad_desc);
        final TextView ctaBtn = nativeAdView.findViewById(R.id.ad_call_to_action);
        final ImageView iconView = nativeAdView.findViewById(R.id.ad_icon);
        titleView.setText(ttFeedAd.getTitle());
        descriptionView.setText(ttFeedAd.getDescription());
        if (ttFeedAd.getButtonText() != null) {
            ctaBtn.setText(ttFeedAd.getButtonText());
        } else {
            ctaBtn.setText("view");
        }
        if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
            TTImage ttImage = ttFeedAd.getImageList().get(0);
            if (ttImage != null && ttImage.isValid()) {
                ImageLoader.load(nativeAdView.getContext(), ttImage.getImageUrl(), iconView);
            }
        }
        // Title, description and call-to-action are click views and the icon is a creative view.
        // Clicks on either kind report notifyClick, and onAdShow reports shown.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(ctaBtn);
        clickViews.add(titleView);
        clickViews.add(descriptionView);

        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(iconView);

        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        ttFeedAd.registerViewForInteraction((ViewGroup) nativeAdView, creativeViews, clickViews,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        PangleGlobalAdvert.this.notifyClick();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        PangleGlobalAdvert.this.notifyClick();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        PangleGlobalAdvert.this.notifyShown();
                    }
                });

    }


    /**
     * Init failure is only logged; loadRewardedVideo checks isInitSuccess and reports failure when
     * init has not succeeded.
     */
    public static void initPangle(Context context, String appId) {
        // Passes coppa 0 through buildConfig.
        TTAdSdk.init(context, buildConfig(appId, 0), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("PangleGlobalAdvert", String.format("穿山甲全球广告初始化失败：错误码：%s , 错误消息：%s", code, msg));
            }
        });
    }

    @Override
    public void loadRewardedVideo(Activity activity) {
        // Without a successful init this reports failure.
        if (!TTAdSdk.isInitSuccess()) {
            notifyFailed();
            return;
        }
        // A new loader and listener are made for each call, so the stored ad and the cached flag
        // below belong to this request only.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            private TTRewardVideoAd rewardVideoAd;
            // The ad is shown only after both events have arrived. The load callback stores the
            // ad, the cache callback sets this flag, and each of them calls showIfReady, so the
            // order in which they arrive does not matter.
            private boolean rewardCached = false;

            @Override
            public void onError(int code, String message) {
                Log.e("PangleGlobalAdvert", String.format("穿山甲全球激励视频广告加载失败：错误码：%s , 错误消息：%s", code, message));
                clearAd();
                PangleGlobalAdvert.this.notifyFailed();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                rewardVideoAd = ttRewardVideoAd;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Set by onVideoComplete and read in onAdClose to choose between rewarded and
                    // dismissed. For example, complete and then close gives rewarded, while close
                    // without completion gives dismissed.
                    private boolean rewarded = false;

                    @Override
                    public void onAdShow() {
                        // 广告的交互回调
                        PangleGlobalAdvert.this.notifyShown();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 广告的交互回调
                    }

                    @Override
                    public void onAdClose() {
                        // 广告的交互回调
                        clearAd();
                        // Reward is reported on close, not on completion, so a completed video
                        // that is never closed gives no reward; an unfinished one only reports
                        // dismissed.
                        if (rewarded) {
                            PangleGlobalAdvert.this.notifyRewarded();
                        } else {
                            PangleGlobalAdvert.this.notifyDismissed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // 广告的交互回调
                        clearAd();
                        // Clearing the stored ad does not stop the ad that is playing. It keeps a
                        // later cache callback from making showIfReady show the ad again.
                        rewarded = true;
                        // 视频回调（有可能不在此回调）
                    }

                    @Override
                    public void onVideoError() {
                        // 广告的交互回调
                        clearAd();
                        PangleGlobalAdvert.this.notifyFailed();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        // 广告的交互回调
                        clearAd();
                        // Skipping reports closed and leaves the reward flag false, so a close
                        // that follows reports dismissed.
                        PangleGlobalAdvert.this.notifyClosed();
                    }
                });
                showIfReady(activity);
            }

            @Override
            public void onRewardVideoCached() {
                // 广告视频素材缓存成功回调接口（仅视频广告有用）
                rewardCached = true;
                showIfReady(activity);
            }

            private void showIfReady(Activity activity) {
                if (rewardCached && rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(activity);
                }
            }

            private void clearAd() {
                rewardVideoAd = null;
            }
        });
    }

    @Override
    public void loadInterstitial(Activity activity) {
        // Unlike loadRewardedVideo, this path has no init check. The ad is shown directly from the
        // load callback without waiting for the cache callback, which is left empty.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors go to java.util.logging rather than the Android Log, and then failed
                // is reported.
                Logger.getLogger("PangleGlobalAdvert").info(message);
                PangleGlobalAdvert.this.notifyFailed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // 如果已经超过时间则废弃此资源
                if (PangleGlobalAdvert.this.isTimedOut()) return;
                if (fullScreenVideoAd == null) {
                    PangleGlobalAdvert.this.notifyFailed();
                    return;
                }
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Uses the same reward-on-close scheme as the rewarded video: completion sets
                    // the flag and close turns it into rewarded or dismissed, so a full-screen
                    // video watched to the end reports rewarded.
                    private boolean rewarded = false;

                    @Override
                    public void onAdShow() {
                        PangleGlobalAdvert.this.notifyShown();
                    }


                    @Override
                    public void onAdVideoBarClick() {
                        // Only this listener reports clicks on the video bar; the rewarded-video
                        // listener ignores them.
                        PangleGlobalAdvert.this.notifyClick();
                    }


                    @Override
                    public void onAdClose() {
                        if (rewarded) {
                            PangleGlobalAdvert.this.notifyRewarded();
                        } else {
                            PangleGlobalAdvert.this.notifyDismissed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        rewarded = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        PangleGlobalAdvert.this.notifyClosed();
                    }
                });
                fullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }


    /**
     * Native ad and banner differ only in the layout they inflate.
     */
    @Override
    public void loadNativeAd(ViewGroup container) {
        this.loadFeedView(container, R.layout.pangle_native_ad, (ttFeedAd, nativeAdView) -> {
            bindFeedAd(ttFeedAd, nativeAdView);
        });
    }

    @Override
    public void loadNativeBanner(ViewGroup container) {
        this.loadFeedView(container, R.layout.pangle_native_banner, (ttFeedAd, nativeAdView) -> {
            bindFeedAd(ttFeedAd, nativeAdView);
        });
    }

}
