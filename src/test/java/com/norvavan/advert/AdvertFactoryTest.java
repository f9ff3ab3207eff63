/*
 * Checks that an advert built by AdvertFactory passes its lifecycle to caller listeners in order,
 * times out on its own, and fails for platforms it cannot serve. Each listener appends a name to
 * events. The main Robolectric looper is idled by hand, so delayed callbacks and the timeout run
 * only when a test moves time forward.
 */
package com.norvavan.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertFactoryTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final List<String> events = new ArrayList<>();

  private AbstractAdvert create(AdPlatform platform, String unitId) {
    return AdvertFactory.create(platform, unitId)
      .setLoadedListener(() -> events.add("loaded"))
      .setShownListener(() -> events.add("shown"))
      .setStartListener(() -> events.add("start"))
      .setRewardListener(() -> events.add("reward"))
      .setDismissListener(() -> events.add("dismiss"))
      .setClickListener(() -> events.add("click"))
      .setFailListener(() -> events.add("fail"))
      .setTimeoutListener(() -> events.add("timeout"));
  }

  @Test
  public void callerListenersHearTheWholeRequest() {
    create(AdPlatform.APPLOVIN, "unit").loadRewardedVideo(activity);
    shadowOf(Looper.getMainLooper()).idle();
    // For an AppLovin rewarded video the expected order is loaded, shown, start, reward, dismiss,
    // with no click because nothing taps the ad.
    assertEquals(List.of("loaded", "shown", "start", "reward", "dismiss"), events);
  }

  @Test
  public void timeoutFiresAndDropsLateInterstitial() {
    AbstractAdvert advert = create(AdPlatform.GOOGLE, "unit");
    // The timeout counts from create, not from a load: there is nothing at 29 seconds, "timeout"
    // after one more, and a load started afterwards adds no events.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
    assertEquals(List.of(), events);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(List.of("timeout"), events);

    advert.loadInterstitial(activity);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("timeout"), events);
  }

  @Test
  public void endedRequestDoesNotTimeOut() {
    create(AdPlatform.GOOGLE, "unit").loadInterstitial(activity);
    // A request that ended well before 30 seconds must not report a timeout, even after a full
    // minute.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    assertEquals(List.of("shown", "reward", "dismiss"), events);
  }

  @Test
  public void fromNameIgnoresCaseAndKnowsAliases() {
    assertEquals(AdPlatform.UNITY, AdPlatform.fromName("Unity"));
    assertEquals(AdPlatform.PANGOLIN_GLOBAL, AdPlatform.fromName("pangle"));
    assertEquals(AdPlatform.PANGOLIN_GLOBAL, AdPlatform.fromName("CSJ_GLOBAL"));
    assertEquals(AdPlatform.M_INTEGRAL, AdPlatform.fromName("mintegral"));
    assertEquals(AdPlatform.GOOGLE, AdPlatform.fromName("GoogleAdmob"));
    assertEquals(AdPlatform.TENCENT, AdPlatform.fromName("gdt"));
    // "GoogleAdmob" maps to GOOGLE but "admob" alone gives null, so a name must match a known
    // alias exactly, apart from case.
    assertNull(AdPlatform.fromName("admob"));
  }

  @Test
  public void unknownAndUnservedPlatformsFailEveryLoad() {
    create(null, "unit").loadRewardedVideo(activity);
    create(AdPlatform.BAIDU, "unit").loadInterstitial(activity);
    create(AdPlatform.UNKNOWN, "unit").loadNativeBanner(new FrameLayout(activity));
    AdvertManager.loadNativeAd("nowhere", "unit", new FrameLayout(activity),
      () -> events.add("fail"), null);
    // No idle runs before this assert, so each of the four fails must be reported during the call
    // itself.
    assertEquals(List.of("fail", "fail", "fail", "fail"), events);
  }
}
