// Stand-in for Meta Audience Network; see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.WeakHashMap;

public class AudienceNetworkAds {
  // Keyed by application: one per process, a fresh one per Robolectric test.
  private static final Map<Context, Boolean> INITIALIZED = new WeakHashMap<>();

  public interface InitListener {
    void onInitialized(InitResult result);
  }

  public interface InitResult {
    String getMessage();
  }

  public static boolean isInitialized(Context context) {
    return INITIALIZED.containsKey(context.getApplicationContext());
  }

  public static InitSettingsBuilder buildInitSettings(Context context) {
    return new InitSettingsBuilder(context.getApplicationContext());
  }

  public static class InitSettingsBuilder {
    private final Context app;
    private InitListener listener;

    InitSettingsBuilder(Context app) {
      this.app = app;
    }

    public InitSettingsBuilder withInitListener(InitListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Initialization always succeeds on the next main-looper turn without any network call, unlike
     * Audience Network, whose result can report failure.
     */
    public void initialize() {
      new Handler(Looper.getMainLooper()).post(() -> {
        INITIALIZED.put(app, true);
        if (listener != null) {
          listener.onInitialized(() -> "Audience Network initialized");
        }
      });
    }
  }
}
