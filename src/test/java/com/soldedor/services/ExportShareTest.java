/*
 * Checks two export paths that start from an in-app page. The first records a paper export on the
 * server; the second hands a base64 poster to the share screen through the page's JavaScript
 * bridge. Both tests open an H5Activity on a server file after ARouter has been pointed at the
 * current Application.
 */
package com.soldedor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import com.soldedor.sac.activity.WebViewInterface;
import static org.robolectric.Shadows.shadowOf;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.soldedor.sac.activity.H5Activity;
import com.soldedor.sac.activity.SacShareActivity;
import com.soldedor.sac.down.DownloadUtils;
import com.soldedor.sac.testing.Host;
import com.soldedor.sac.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Paper export (DownloadUtils) and the poster share page (/base/share). */
@RunWith(RobolectricTestRunner.class)
public class ExportShareTest {

  private final Host host = new Host();

  @Before
  public void setUp() {
    CurrentApp.attachRouter();
  }

  private Activity openPage() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
    intent.putExtra("url", Host.server().fileUrl("share.html"));
    return host.launch(intent);
  }

  @Test
  public void exportedPaperIsRecordedForTheDownloadList() {
    // Signs in as user 1, so the export is stored under that user and the lookup below can filter
    // by the same id.
    Utils.INSTANCE.setAuthToken(Host.server().store().newToken(1));
    Activity page = openPage();
    DownloadUtils.exportPaper((ComponentActivity) page, "xc", 7);
    List<JsonObject> mine = null;
    // The export is recorded asynchronously. Each of up to 10 settle rounds is followed by a
    // lookup, and the loop stops at the first row for target 7.
    for (int i = 0; i < 10; i++) {
      host.settle();
      mine = Host.server().store().mine("exports", 1, o -> o.get("target_id").getAsInt() == 7);
      if (!mine.isEmpty()) break;
    }
    assertEquals(1, mine.size());
    // The paper exported under key xc must come back recorded as kind choice.
    assertEquals("choice", mine.get(0).get("kind").getAsString());
  }

  @Test
  public void pagePosterOpensTheSharePage() throws Exception {
    Activity page = openPage();
    WebView web = page.findViewById(com.soldedor.sac.common.R.id.webView);
    WebViewInterface buzhi = (WebViewInterface) shadowOf(web).getJavascriptInterface("buzhi");
    // The path is relative to the working directory, so the test must run from the directory that
    // holds stubs/.
    byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server-data/files/poster.png"));
    buzhi.shareWithBase64(Host.server().fileUrl("poster.png"), "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP),
        "我的海报", "一起上岸", Host.server().fileUrl("share.html"));
    host.settle();
    // The bridge call must leave the share screen on top, carrying the title passed in.
    assertTrue(String.valueOf(host.top()), host.top() instanceof SacShareActivity);
    assertEquals("我的海报", ((SacShareActivity) host.top()).title);
    host.tapId("pyqShare");
  }
}
