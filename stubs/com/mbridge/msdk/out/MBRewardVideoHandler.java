// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MBRewardVideoHandler {
  private final String unitId;
  private final MBridgeIds ids = new MBridgeIds();
  private RewardVideoListener l;
  private boolean ready;

  public MBRewardVideoHandler(Context c, String placementId, String unitId) {
    this.unitId = unitId;
  }

  public void setRewardVideoListener(RewardVideoListener l) {
    this.l = l;
  }

  /**
   * Ignored: no video plays in this stub.
   */
  public void playVideoMute(int mute) {
  }

  private static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  public void load() {
    post(() -> {
      if (TextUtils.isEmpty(unitId)) {
        l.onVideoLoadFail(ids, "empty unit id");
        return;
      }
      ready = true;
      l.onLoadSuccess(ids);
      l.onVideoLoadSuccess(ids);
    });
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Plays nothing; the whole show sequence is reported on the next main-looper turn.
   */
  public void show() {
    boolean ok = ready;
    ready = false;
    post(() -> {
      if (!ok) {
        l.onShowFail(ids, "no ad loaded");
        return;
      }
      l.onAdShow(ids);
      l.onVideoComplete(ids);
      l.onEndcardShow(ids);
      l.onAdClose(ids, new RewardInfo());
    });
  }
}
