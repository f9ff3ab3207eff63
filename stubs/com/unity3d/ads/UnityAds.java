// Stand-in for Unity Ads (com.unity3d.ads): plays no real ad; see README.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class UnityAds {
  public enum UnityAdsInitializationError { INVALID_ARGUMENT }
  public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }
  public enum UnityAdsShowError { NOT_INITIALIZED }
  public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

  private static boolean initialized;

  private static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  public static String getVersion() {
    return "4.0.0-stub";
  }

  /**
   * Any non-empty game id succeeds, testMode is ignored, and the flag is set before the listener
   * runs.
   */
  public static void initialize(Context c, String gameId, boolean testMode, IUnityAdsInitializationListener l) {
    initialized = !TextUtils.isEmpty(gameId);
    post(() -> {
      if (initialized) l.onInitializationComplete();
      else l.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "empty game id");
    });
  }

  public static void load(String id, IUnityAdsLoadListener l) {
    post(() -> {
      if (!initialized) l.onUnityAdsFailedToLoad(id, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
      else if (TextUtils.isEmpty(id)) l.onUnityAdsFailedToLoad(id, UnityAdsLoadError.INVALID_ARGUMENT, "empty placement id");
      else l.onUnityAdsAdLoaded(id);
    });
  }

  /**
   * Plays nothing and ignores the options; start and completion are reported together.
   */
  public static void show(Activity a, String id, UnityAdsShowOptions o, IUnityAdsShowListener l) {
    post(() -> {
      if (!initialized) {
        l.onUnityAdsShowFailure(id, UnityAdsShowError.NOT_INITIALIZED, "not initialized");
        return;
      }
      l.onUnityAdsShowStart(id);
      // The system property stub.ad.skip makes the viewer skip the video.
      l.onUnityAdsShowComplete(id, Boolean.getBoolean("stub.ad.skip")
        ? UnityAdsShowCompletionState.SKIPPED : UnityAdsShowCompletionState.COMPLETED);
    });
  }
}
