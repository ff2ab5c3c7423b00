/*
 * Checks the launch gate from a cleared MMKV each time, so every test starts with no consent
 * stored. The tests read the flags the gate writes (AGREE_PRIVACY_POLICY, REVIEW_MODEL) and which
 * activity ends on top.
 */
package com.soldedor.sac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.rensalia.login.router.LoginActivity;
import com.soldedor.sac.testing.Host;
import com.tencent.mmkv.MMKV;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch gate: privacy consent, review mode, then login and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  private Host host;

  @Before
  public void start() {
    // Cleared before Host is built, so no earlier test's consent or review flag can skip a prompt.
    MMKV.defaultMMKV().clearAll();
    host = new Host();
  }

  @Test
  public void consentDeclinedTwiceClosesTheApp() {
    Activity splash = host.launch(Host.launcher());
    host.tapId("btnNo");
    assertTrue("second prompt expected: " + host.shows(), host.shows().contains("暂不使用"));
    // The second refusal finishes the splash, and the consent flag stays false.
    host.tapId("btnNo");
    assertTrue(splash.isFinishing());
    assertFalse(MMKV.defaultMMKV().decodeBool("AGREE_PRIVACY_POLICY", false));
  }

  @Test
  public void consentAcceptedReachesMainActivity() {
    // Preset true. In FaultsJobsTest, a guest starting from a cleared MMKV goes to
    // UserPathActivity after skipping; here skipping leads straight to MainActivity.
    MMKV.defaultMMKV().encode("IS_COLLECT_USER_PATH", true);
    host.launch(Host.launcher());
    host.tapId("btnOk");
    assertTrue(MMKV.defaultMMKV().decodeBool("AGREE_PRIVACY_POLICY", false));
    assertTrue("login hub expected: " + host.shows(), host.top() instanceof LoginActivity);
    host.tap("跳过");
    assertEquals(MainActivity.class, host.top().getClass());
  }

  @Test
  public void reviewModeGoesStraightToMainActivity() {
    // A review version set in the server's config puts the app in review mode. The finally block
    // clears it again however the asserts end.
    Host.server().store().setConfig("review_version", "1.0.56");
    try {
      host.launch(Host.launcher());
      host.tapId("btnOk");
      assertTrue(MMKV.defaultMMKV().decodeBool("REVIEW_MODEL", false));
      assertEquals(host.shows(), MainActivity.class, host.top().getClass());
    } finally {
      Host.server().store().setConfig("review_version", "");
    }
  }
}
