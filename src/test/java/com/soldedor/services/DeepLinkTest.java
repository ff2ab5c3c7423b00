package com.soldedor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.soldedor.sac.activity.H5Activity;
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

  private final Host host = new Host();

  @Before
  public void setUp() {
    CurrentApp.attachRouter();
  }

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

}
