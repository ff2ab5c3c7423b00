/*
 * Covers a first-time user's path to the home screen: answering the persona questions, and the
 * splash ad shown before main. The first test taps answers and submits, then polls for the next
 * started activity instead of settling. That lets it check both the saved answers and the outgoing
 * intent. The second test swaps the server's push-ad response for one with a start ad. It restores
 * the empty response in finally, because the server outlives the test.
 */
package com.soldedor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.soldedor.sac.activity.UserPathActivity;
import com.soldedor.sac.testing.Host;
import com.soldedor.sac.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;
import com.soldedor.sac.activity.MainActivity;
import com.soldedor.sac.activity.BrandActivity;
import com.tencent.mmkv.MMKV;
import sacserver.J;

import static org.robolectric.Shadows.shadowOf;

/** The persona questions a first-time user answers before the home screen (UserPathActivity). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

  private final Host host = new Host();

  @Before
  public void setUp() {
    CurrentApp.attachRouter();
  }

  @Test
  public void personaAnswersAreSavedOnSubmit() {
    // Signs in as user 1, so the saved answers can be looked up under that id.
    Utils.INSTANCE.setAuthToken(Host.server().store().newToken(1));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPathActivity.class);
    host.launch(intent);
    assertTrue(host.shows(), host.texts().contains("省考"));
    host.tap("省考");
    host.tap("一到两次");
    host.byId("submitBtn").performClick();
    // wait for the save without following on to the home screen
    Intent next = null;
    // Polls for at most 100 rounds, each of 50 ms real sleep plus 50 ms of main-looper time,
    // stopping at the first started activity. The real sleep gives background work time to finish.
    for (int i = 0; i < 100 && next == null; i++) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    List<JsonObject> saved = Host.server().store().mine("persona_answers", 1, o -> true);
    assertEquals(1, saved.size());
    // The tapped answers are stored as codes: exam_status 2 and exam_num 1.
    assertEquals(2, saved.get(0).get("exam_status").getAsInt());
    assertEquals(1, saved.get(0).get("exam_num").getAsInt());
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // The next screen gets the same status code, plus a flag asking it to check push ads.
    assertEquals(2, next.getIntExtra("exam_status", 0));
    assertTrue(next.getBooleanExtra("check_push_ads", false));
  }

  @Test
  public void splashAdCountsDownAndSkipGoesToMain() {
    MMKV.defaultMMKV().clearAll();
    MMKV.defaultMMKV().encode("AGREE_PRIVACY_POLICY", true);
    Host.server().get("/bank/index/pushAds", r -> J.obj("popup", null, "start", J.obj("id", 1, "type", 0,
        "title", "新课开讲", "img_url", r.server.fileUrl("poster.png"), "video_url", null,
        "url", r.server.fileUrl("share.html"), "duration", 30)));
    try {
      host.launch(Host.launcher());
      assertTrue(String.valueOf(host.top()), host.top() instanceof BrandActivity);
      // The countdown label is matched by pattern, since its seconds value changes while the
      // splash shows.
      assertTrue(host.shows(), host.texts().contains("新课开讲") && host.shows().matches(".*\\d+s跳过.*"));
      host.tap("s跳过");
      assertEquals(MainActivity.class, host.top().getClass());
    } finally {
      // Restores an empty ad response even when an assertion fails, so later launches in this JVM
      // don't get this ad.
      Host.server().get("/bank/index/pushAds", r -> J.obj("popup", null, "start", null));
    }
  }
}
