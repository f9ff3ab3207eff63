// Stand-in for Pangle (com.bytedance.sdk.openadsdk): serves no real ad; see README.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.function.Consumer;

public class TTAdNative {
  public interface FeedAdListener {
    void onError(int code, String message);

    void onFeedAdLoad(List<TTFeedAd> ads);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();
  }

  TTAdNative() {}

  // Posts the load, or an error for an empty code id.
  private static void post(AdSlot slot, Runnable load, Consumer<String> error) {
    // In this stub any non-empty code id loads a fixed ad with no request, unlike Pangle, which
    // fetches ads over the network.
    boolean ok = slot.codeId != null && !slot.codeId.isEmpty();
    new Handler(Looper.getMainLooper()).post(ok ? load : () -> error.accept("empty code id"));
  }

  public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
    post(slot, () -> listener.onFeedAdLoad(List.of(new TTFeedAd(slot.codeId))),
        m -> listener.onError(-1, m));
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    post(slot, () -> {
      listener.onRewardVideoAdLoad(new TTRewardVideoAd());
      listener.onRewardVideoCached();
    }, m -> listener.onError(-1, m));
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    post(slot, () -> {
      listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
      listener.onFullScreenVideoCached();
    }, m -> listener.onError(-1, m));
  }
}
