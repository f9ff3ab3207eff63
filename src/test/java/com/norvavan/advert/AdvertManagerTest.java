/*
 * Drives AdvertManager end to end against the ad network stubs: rewarded, interstitial and native
 * requests on each platform, failures for empty ids and unserved formats, and icon loading. setUp
 * initialises every network with non-empty ids. Most checks then call the manager, idle the main
 * looper so that posted stub callbacks run, and compare the names appended to events. System
 * properties read by the stubs steer special cases, such as a skipped video or an icon URL, and
 * tearDown clears them.
 */
package com.norvavan.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.norvavan.advert.network.PangleGlobalAdvert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertManagerTest {

  /**
   * Platform names vary in case and alias on purpose, so that lookup by name is exercised too;
   * Mintegral ids take the form placement@unit.
   */
  private static final String[][] REWARDED = {
    {"google", "unit"}, {"applovin", "unit"}, {"facebook", "unit"}, {"unity", "unit"},
    {"mintegral", "placement@unit"}, {"pangle", "unit"}};
  private static final String[][] NATIVE = {
    {"googleadmob", "unit"}, {"applovin", "unit"}, {"m_integral", "placement@unit"}, {"csj_global", "unit"}};

  private Activity activity;
  private final List<String> events = new ArrayList<>();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The stubs report initialisation through posted tasks, so idle() runs them before a test
    // starts.
    AdvertManager.initialize2(activity, "game", "app", "mi-app", "mi-key", true);
    idle();
  }

  @After
  public void tearDown() {
    // System properties last for the whole JVM, so a value left here would change later tests.
    System.clearProperty("stub.ad.skip");
    System.clearProperty("stub.ad.image.url");
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void showRewarded(String platform, String unitId) {
    AdvertManager.showRewardedVideo(platform, unitId, activity, () -> events.add("reward"),
      () -> events.add("fail"), () -> events.add("timeout"), () -> events.add("close"));
    idle();
  }

  private FrameLayout loadNative(String platform, String unitId, boolean banner) {
    FrameLayout container = new FrameLayout(activity);
    if (banner) {
      AdvertManager.loadNativeBanner(platform, unitId, container, () -> events.add("fail"));
    } else {
      AdvertManager.loadNativeAd(platform, unitId, container, () -> events.add("fail"),
        () -> events.add("click"));
    }
    idle();
    return container;
  }

  /**
   * The native and banner layouts name their body view differently, so either id is accepted.
   */
  private static TextView body(FrameLayout container) {
    TextView body = container.findViewById(R.id.ad_body);
    return body != null ? body : container.findViewById(R.id.ad_desc);
  }

  @Test
  public void initializeReportsEveryNetwork() {
    assertTrue(TTAdSdk.isInitSuccess());
    assertTrue(AudienceNetworkAds.isInitialized(activity));
    assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").size() > 0);
    // Unity loads only once initialised, and AdMob and Mintegral have no other trace.
    showRewarded("unity", "unit");
    assertEquals(List.of("reward"), events);

    // Initialising again with empty ids makes the Pangle init fail, and it is expected to log one
    // warning each for Pangle and Mintegral.
    AdvertManager.initialize2(activity, "", "", "", "", true);
    idle();
    assertFalse(TTAdSdk.isInitSuccess());
    assertEquals(1, ShadowLog.getLogsForTag("PangleGlobalAdvert").size());
    assertEquals(1, ShadowLog.getLogsForTag("MIntegralAdvert").size());
  }

  @Test
  public void rewardedVideoRewardsOnEveryNetwork() {
    for (String[] ad : REWARDED) {
      events.clear();
      showRewarded(ad[0], ad[1]);
      // Idling for another minute checks that no late timeout or failure follows the reward.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
      assertEquals(ad[0], List.of("reward"), events);
    }
  }

  @Test
  public void interstitialShowsAndEnds() {
    for (String[] ad : REWARDED) {
      events.clear();
      AdvertManager.showInterstitial(ad[0], ad[1], activity, () -> events.add("reward"),
        () -> events.add("fail"), () -> events.add("timeout"), () -> events.add("close"),
        () -> events.add("click"));
      idle();
      // No one taps the ad here, so no click is reported.
      assertEquals(ad[0], ad[0].equals("facebook") ? List.of("fail") : List.of("reward"), events);
    }
  }

  @Test
  public void nativeAdFillsLayoutAndReportsClicks() {
    for (String[] ad : NATIVE) {
      events.clear();
      FrameLayout container = loadNative(ad[0], ad[1], false);
      // For "placement@unit" the body still reads "Description of unit", so only the part after
      // '@' is expected to reach the network.
      assertEquals(ad[0], "Description of unit", body(container).getText().toString());
      body(container).performClick();
      idle();
      assertEquals(ad[0], List.of("click"), events);
    }
  }

  @Test
  public void nativeBannerFillsLayout() {
    for (String[] ad : NATIVE) {
      FrameLayout container = loadNative(ad[0], ad[1], true);
      assertEquals(ad[0], "Description of unit", body(container).getText().toString());
    }
    assertEquals(List.of(), events);
  }

  @Test
  public void nativeAdsFailWhereNotServed() {
    loadNative("unity", "unit", false);
    loadNative("facebook", "unit", true);
    assertEquals(List.of("fail", "fail"), events);
  }

  @Test
  public void emptyUnitIdFailsOnEveryNetwork() {
    for (String[] ad : REWARDED) {
      events.clear();
      // replace turns "placement@unit" into "placement@" and every other id into an empty string.
      showRewarded(ad[0], ad[1].replace("unit", ""));
      // Mintegral gives up silently on an id without a unit after '@'.
      assertEquals(ad[0], ad[0].equals("mintegral") ? List.of() : List.of("fail"), events);
    }
    events.clear();
    loadNative("google", "", false);
    assertEquals(List.of("fail"), events);
  }

  @Test
  public void skippedVideoClosesWithoutReward() {
    System.setProperty("stub.ad.skip", "true");
    showRewarded("google", "unit");
    showRewarded("unity", "unit");
    assertEquals(List.of("close", "close"), events);
  }

  @Test
  public void mintegralIdWithoutUnitFailsInterstitialOnly() {
    // Without a unit after '@', only the interstitial reports fail; the rewarded call adds
    // nothing.
    showRewarded("mintegral", "placement");
    AdvertManager.showInterstitial("mintegral", "placement", activity, null,
      () -> events.add("fail"), null, null, null);
    assertEquals(List.of("fail"), events);
  }

  @Test
  public void rewardedVideoFailsWhenItCannotBeShown() {
    // A finishing activity makes the AppLovin stub's showAd report a display failure, which must
    // come out as fail.
    activity.finish();
    showRewarded("applovin", "unit");
    assertEquals(List.of("fail"), events);
  }

  @Test
  public void pangleRewardedFailsWithoutSuccessfulInit() {
    // An empty app id makes TTAdSdk record a failed init once the post runs, and a later rewarded
    // request must fail because of it.
    PangleGlobalAdvert.initPangle(activity, "");
    idle();
    showRewarded("pangle", "unit");
    assertEquals(List.of("fail"), events);
  }

  @Test
  public void nativeIconLoadsFromImageUrl() throws Exception {
    File icon = File.createTempFile("icon", ".png");
    try (FileOutputStream out = new FileOutputStream(icon)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // TTFeedAd hands out this URL as its image, so the Pangle icon, like the Mintegral one, comes
    // from the temporary PNG.
    System.setProperty("stub.ad.image.url", icon.toURI().toString());
    FrameLayout mintegral = loadNative("mintegral", "placement@unit", false);
    FrameLayout pangle = loadNative("pangle", "unit", true);
    ImageView[] icons = {mintegral.findViewById(R.id.ad_icon), pangle.findViewById(R.id.ad_icon)};
    // The icons can arrive after a background fetch, so the loop polls up to 100 rounds of 20 ms,
    // about two seconds, and idles each time to run the posted image update.
    for (int i = 0; i < 100 && (icons[0].getDrawable() == null || icons[1].getDrawable() == null); i++) {
      Thread.sleep(20);
      idle();
    }
    assertNotNull(icons[0].getDrawable());
    assertNotNull(icons[1].getDrawable());
  }
}
