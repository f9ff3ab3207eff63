// Stand-in for Pangle (com.bytedance.sdk.openadsdk): serves no real ad; see README.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
  private FullScreenVideoAdInteractionListener listener;

  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();
  }

  TTFullScreenVideoAd() {}

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
    listener = l;
  }

  public void showFullScreenVideoAd(Activity activity) {
    FullScreenVideoAdInteractionListener l = listener;
    // No video plays here; show, complete and close are reported at once, unlike Pangle, which
    // plays the video first.
    if (l != null) new Handler(Looper.getMainLooper()).post(() -> {
      l.onAdShow();
      l.onVideoComplete();
      l.onAdClose();
    });
  }
}
