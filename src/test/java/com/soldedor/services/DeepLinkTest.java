/*
 * Drives deep links through the routed scheme service and checks where each one lands. Each test
 * asks ARouter for the service, hands it a URL with the Application as context, and lets Host
 * settle queued work. It then reads the top activity, the URL the WebView loaded, or the reports
 * the server stored. Setup must point ARouter at the current Application before any navigation,
 * and it clears the shared MMKV store so values from earlier tests in the JVM don't carry over.
 * Two tests open an in-app page first, so their link arrives while an activity is already on
 * screen.
 */
package com.soldedor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import android.content.Intent;
import android.net.Uri;
import com.soldedor.sac.SacApplication;
import com.soldedor.sac.activity.H5Activity;
import com.soldedor.sac.activity.MfrMessageActivity;
import com.tencent.mmkv.MMKV;
import com.soldedor.sac.router.SchemeService;
import com.soldedor.sac.testing.Host;
import com.soldedor.scheme.PhotoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Deep links through the SchemeService at /scheme/service, as a web page or a push hands them over. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

  /**
   * JUnit builds a new test instance for each test method, so each test gets its own Host.
   */
  private final Host host = new Host();

  @Before
  public void setUp() {
    CurrentApp.attachRouter();
    // the in-memory store outlives a test: start with nothing stored (analytics on, no review mode)
    MMKV.defaultMMKV().clearAll();
  }

  /**
   * Looks the service up by route on each call and settles afterwards, so the activity the link
   * starts is already on top when the caller asserts.
   */
  private void jump(String url) {
    SchemeService service = (SchemeService) ARouter.getInstance().build("/scheme/service").navigation();
    service.jump(RuntimeEnvironment.getApplication(), url);
    host.settle();
  }

  @Test
  public void httpOpensTheInAppBrowser() {
    String page = Host.server().fileUrl("share.html");
    jump(page);
    Activity top = host.top();
    assertTrue(String.valueOf(top), top instanceof H5Activity);
    WebView web = top.findViewById(com.soldedor.sac.common.R.id.webView);
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    // the JS bridge "buzhi" is in place and answers the app version
    Object bridge = shadowOf(web).getJavascriptInterface("buzhi");
    assertTrue(bridge != null);
  }

  @Test
  public void showBigImgOpensThePhotoViewer() {
    jump("js://showBigImg?url=" + Host.server().fileUrl("poster.png"));
    Activity top = host.top();
    assertTrue(String.valueOf(top), top instanceof PhotoViewActivity);
    assertTrue(host.texts().contains("1/1"));
  }

  @Test
  public void appPathOutsideItsVersionGateIsDroppedAndReported() {
    openPage();
    jump("sadepot://sac.com/main/videos?id=3");
    // the table arrives from /bank/sys/path/config; the gated path is not opened but reported
    JsonObject gated = null;
    // The gate table reaches the app asynchronously, so the report is polled for up to 20 settle
    // rounds. A match needs both the event name and the reason text for this path.
    for (int i = 0; i < 20 && gated == null; i++) {
      host.settle();
      gated = Host.server().store().first("reports", r -> r.get("event").getAsString().equals("BulkSchemeEvent")
          && r.get("extra").getAsString().contains("reason 7 /main/videos"));
    }
    assertTrue(Host.server().store().all("reports").toString(), gated != null);
    // The page opened first is still on top, so the gated link started nothing.
    assertTrue(String.valueOf(host.top()), host.top() instanceof H5Activity);
  }

  @Test
  public void appPathWithNoMainScreenGoesThroughMainFirst() {
    openPage();
    String vip = Host.server().fileUrl("vip.html");
    // Title and target are encoded so that the nested URL's own '?', '&' and '=' stay inside the
    // url parameter.
    jump("sadepot://sac.com/base/h5?title=" + Uri.encode("会员") + "&url=" + Uri.encode(vip));
    // Up to 10 settle rounds give the route to main, and main's own follow-up navigation, time to
    // run.
    for (int i = 0; i < 10 && !SacApplication.instance.isMainActivityExist(); i++) host.settle();
    // AppService (/app/app) jumpToMain replaced the page with MainActivity, which then opened the link
    assertTrue(SacApplication.instance.isMainActivityExist());
    assertTrue(String.valueOf(host.top()), host.top() instanceof H5Activity);
    assertEquals(vip, ((H5Activity) host.top()).url);
  }

  @Test
  public void vendorPushClickOpensItsLinkThroughTheSplash() {
    // The clearAll in setUp leaves this flag unset, so it is marked as agreed before launch.
    MMKV.defaultMMKV().encode("AGREE_PRIVACY_POLICY", true);
    String page = Host.server().fileUrl("share.html");
    Intent click = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class);
    // The extra is a push payload whose custom field carries the page URL; the test expects that
    // same URL to reach the WebView.
    click.putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\","
        + "\"body\":{\"title\":\"新课上线\",\"text\":\"点击查看\",\"after_open\":\"go_custom\",\"custom\":\"" + page + "\"}}");
    host.launch(click);
    // the splash may show its ad first: the link opens when the ad's countdown ends
    for (int i = 0; i < 6 && !(host.top() instanceof H5Activity); i++) host.settle();
    assertTrue(String.valueOf(host.top()), host.top() instanceof H5Activity);
    WebView web = host.top().findViewById(com.soldedor.sac.common.R.id.webView);
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
  }

  /**
   * Opens the in-app browser on a known server page, so a later link arrives with an activity
   * already shown.
   */
  private void openPage() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
    intent.putExtra("url", Host.server().fileUrl("share.html"));
    host.launch(intent);
  }
}
