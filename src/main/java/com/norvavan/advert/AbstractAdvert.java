/*
 * Base class for one ad request. Subclasses load an ad from a network and report progress through
 * the protected notify methods, which forward to whichever listener the caller set with the
 * chainable setters. A 30-second timeout is armed on the main looper as soon as the object is
 * constructed. notifyLoaded, notifyShown and notifyFailed cancel it; if it fires first, timedOut
 * is set and notifyTimeout runs, and subclasses can check isTimedOut to drop late results. Every
 * listener is optional, and an unset one makes its notify call do nothing.
 */
package com.norvavan.advert;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.norvavan.advert.listener.ClickListener;
import com.norvavan.advert.listener.CloseListener;
import com.norvavan.advert.listener.DismissListener;
import com.norvavan.advert.listener.FailListener;
import com.norvavan.advert.listener.LoadedListener;
import com.norvavan.advert.listener.RewardListener;
import com.norvavan.advert.listener.ShownListener;
import com.norvavan.advert.listener.StartListener;
import com.norvavan.advert.listener.TimeoutListener;

public abstract class AbstractAdvert {

  private ClickListener clickListener;
  private RewardListener rewardListener;
  private FailListener failListener;
  private CloseListener closeListener;
  private TimeoutListener timeoutListener;
  private LoadedListener loadedListener;
  private DismissListener dismissListener;
  private StartListener startListener;
  private ShownListener shownListener;
  /**
   * A request that has not loaded, shown or failed by then times out. AdmobAdvert gives its
   * requests the same 30 s.
   */
  private static final long TIMEOUT_MILLIS = 30 * 1000;
  /**
   * Main-looper handler whose only message, what 1, is the pending timeout.
   */
  private final Handler timeoutHandler;
  /**
   * Set only by the handler on the main thread and read through isTimedOut; it never goes back to
   * false.
   */
  private boolean timedOut = false;

  protected boolean isTimedOut() {
    return timedOut;
  }

  protected final String placementId;

  public AbstractAdvert(String placementId) {
    // Bound to the main looper, so the timeout, and with it notifyTimeout, runs on the UI thread
    // whichever thread constructs the advert.
    timeoutHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
          timedOut = true;
          notifyTimeout();
        }
      }
    };
    // Armed at construction, not when a load starts. For example, an advert built and then loaded
    // 10 s later has only 20 s left before it times out.
    timeoutHandler.sendEmptyMessageDelayed(1, TIMEOUT_MILLIS);
    this.placementId = placementId;
  }

  /**
   * 通知 Advert 点击
   */
  protected void notifyClick() {
    if (clickListener != null) {
      clickListener.onClick();
    }
  }

  /**
   * 通知 Advert 广告已消失
   */
  protected void notifyDismissed() {
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  /**
   * 通知 Advert 失败
   */
  protected void notifyFailed() {
    // Cancelling the timeout first means a request that fails in time never also reports a
    // timeout.
    timeoutHandler.removeMessages(1);
    if (failListener != null) {
      failListener.onFail();
    }
  }

  /**
   * 通知 Advert 已经载入
   */
  protected void notifyLoaded() {
    // Loading alone stops the timeout, even if the ad is shown much later or never.
    timeoutHandler.removeMessages(1);
    if (loadedListener != null) {
      loadedListener.onLoaded();
    }
  }

  /**
   * 通知 Advert 获得奖励
   */
  protected void notifyRewarded() {
    if (rewardListener != null) {
      rewardListener.onReward();
    }
  }

  /**
   * 通知 Advert 显示广告
   */
  protected void notifyShown() {
    timeoutHandler.removeMessages(1);
    if (shownListener != null) {
      shownListener.onShown();
    }
  }

  /**
   * 通知 Advert 关闭广告
   */
  protected void notifyClosed() {
    if (closeListener != null) {
      closeListener.onClose();
    }
  }

  /**
   * 通知 Advert 开始播放
   */
  protected void notifyStarted() {
    if (startListener != null) {
      startListener.onStart();
    }
  }

  /**
   * 通知 Advert 超时
   */
  protected void notifyTimeout() {
    if (timeoutListener != null) {
      timeoutListener.onTimeout();
    }
  }

  /**
   * 点击回调
   */
  public AbstractAdvert setClickListener(ClickListener clickListener) {
    // Each setter replaces any earlier listener and returns this so that calls can be chained;
    // passing null turns that event off.
    this.clickListener = clickListener;
    return this;
  }

  /**
   * 完成回调
   */
  public AbstractAdvert setRewardListener(RewardListener rewardListener) {
    this.rewardListener = rewardListener;
    return this;
  }

  /**
   * 广告播放失败回调
   */
  public AbstractAdvert setFailListener(FailListener failListener) {
    this.failListener = failListener;
    return this;
  }

  /**
   * 广告播放关闭回调
   */
  public AbstractAdvert setCloseListener(CloseListener closeListener) {
    this.closeListener = closeListener;
    return this;
  }

  /**
   * 广告播放超时回调
   */
  public AbstractAdvert setTimeoutListener(TimeoutListener timeoutListener) {
    this.timeoutListener = timeoutListener;
    return this;
  }

  /**
   * 载入回调
   */
  public AbstractAdvert setLoadedListener(LoadedListener loadedListener) {
    this.loadedListener = loadedListener;
    return this;
  }

  /**
   * 广告消失回调
   */
  public AbstractAdvert setDismissListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
    return this;
  }

  /**
   * 开始播放回调
   */
  public AbstractAdvert setStartListener(StartListener startListener) {
    this.startListener = startListener;
    return this;
  }

  /**
   * 显示广告回调
   */
  public AbstractAdvert setShownListener(ShownListener shownListener) {
    this.shownListener = shownListener;
    return this;
  }

  /**
   * Each load method starts one request and reports its outcome only through the notify methods.
   */
  public abstract void loadRewardedVideo(Activity activity);

  public abstract void loadInterstitial(Activity activity);

  public abstract void loadNativeAd(ViewGroup viewGroup);

  public abstract void loadNativeBanner(ViewGroup viewGroup);

}
