/*
 * Exercises services that a page can reach: the JavaScript bridge, upgrade prompts, patch checks,
 * analytics in review mode, the VIP pay overlay, local scheme-config storage, permission requests
 * and series favourites. Most tests open an H5Activity on a server page. They reach a service
 * through ARouter or through the page's bridge, then check the screen or the server's store after
 * Host settles. Tests that change server config or MMKV flags restore them in finally, since the
 * server and the store live on across tests in the same JVM.
 */
package com.soldedor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.soldedor.sac.BaseActivity;
import com.soldedor.sac.view.DialogWebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.permission.Permission;
import com.soldedor.sac.activity.H5Activity;
import com.soldedor.sac.activity.WebViewInterface;
import com.soldedor.sac.router.UpgradeService;
import com.soldedor.sac.testing.Host;
import com.soldedor.sac.tinker.TinkerUtils;
import com.soldedor.sac.utils.Utils;
import com.soldedor.scheme.SchemeConfig;
import com.soldedor.scheme.SchemeEvent;
import com.soldedor.sql.dao.impl.BaseDaoImpl;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


/** The shell services a user reaches from a page: browser bridge, upgrade, hot patch, analytics, storage, permissions. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

  private final Host host = new Host();

  @Before
  public void setUp() {
    CurrentApp.attachRouter();
  }

  private Activity openPage() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
    intent.putExtra("url", Host.server().fileUrl("share.html"));
    intent.putExtra("title", "活动");
    return host.launch(intent);
  }

  @Test
  public void jsBridgeAnswersTheSignedInSession() {
    // Sets both the token and the USER_ID entry that the bridge is asked for below.
    Utils.INSTANCE.setAuthToken(Host.server().store().newToken(1));
    MMKV.defaultMMKV().putInt("USER_ID", 1);
    Activity page = openPage();
    WebView web = page.findViewById(com.soldedor.sac.common.R.id.webView);
    WebViewInterface buzhi = (WebViewInterface) shadowOf(web).getJavascriptInterface("buzhi");
    assertEquals(Utils.getAuthToken(), buzhi.get_token());
    assertEquals(1, buzhi.getUserId());
    assertEquals("1.0.56", buzhi.getAppVersion());
  }

  @Test
  public void upgradePromptsOncePerDayForANewVersion() {
    // A version above the 1.0.56 restored in finally makes the check see an update.
    Host.server().store().setConfig("latest_version", "1.0.60");
    Host.server().store().setConfig("upgrade_content", "新版本：更快更稳");
    try {
      Activity page = openPage();
      UpgradeService upgrade = (UpgradeService) ARouter.getInstance().build("/upgrade/service").navigation();
      upgrade.checkUpgrade(page);
      host.settle();
      assertTrue(host.shows(), host.texts().contains("新版本：更快更稳"));
      // Counts the dialogs shown after the first check; a second check on the same day must add
      // none.
      int shown = ShadowDialog.getShownDialogs().size();
      upgrade.checkUpgrade(page);
      host.settle();
      assertEquals(shown, ShadowDialog.getShownDialogs().size());
      // the download's progress and end reach the dialog on the main thread
      shadowOf(page.getPackageManager()).setCanRequestPackageInstalls(true);
      host.tap("立即更新");
      // Waits up to 10 settle rounds for the download to report that it is installing.
      for (int i = 0; i < 10 && !host.texts().contains("安装中"); i++) host.settle();
      assertTrue(host.shows(), host.texts().contains("安装中"));
    } finally {
      Host.server().store().setConfig("latest_version", "1.0.56");
      Host.server().store().setConfig("upgrade_content", "");
    }
  }

  @Test
  public void hotPatchCheckCompletesWithNoPublishedPatch() {
    Activity page = openPage();
    AtomicBoolean done = new AtomicBoolean();
    // The callback is a Kotlin function type, so from Java it has to return Unit.INSTANCE.
    TinkerUtils.INSTANCE.tryPatch(page, () -> {
      done.set(true);
      return kotlin.Unit.INSTANCE;
    });
    // Completion arrives asynchronously; 10 settle rounds bound the wait.
    for (int i = 0; i < 10 && !done.get(); i++) host.settle();
    assertTrue(done.get());
  }

  @Test
  public void analyticsAreSilentInReviewMode() {
    MMKV.defaultMMKV().putBoolean("REVIEW_MODEL", true);
    try {
      // Compares report counts before and after instead of expecting zero, because rows from
      // earlier tests stay in the store.
      int before = Host.server().store().all("reports").size();
      MobEvent.get(SchemeEvent.class).onBulkSchemeEvent("review");
      host.settle();
      assertEquals(before, Host.server().store().all("reports").size());
    } finally {
      MMKV.defaultMMKV().putBoolean("REVIEW_MODEL", false);
    }
  }

  @Test
  public void vipModuleOpensThePayOverlayAndBackClosesIt() {
    Utils.INSTANCE.setAuthToken(Host.server().store().newToken(1));
    openPage();
    ARouter.getInstance().build("/main/detail").withInt("id", 103).navigation();
    host.settle();
    BaseActivity detail = (BaseActivity) host.top();
    // module 103 is for members; the signed-in user is not one
    host.tap("开通会员学习");
    // The overlay is expected as the last child added to the window's decor view.
    ViewGroup decor = (ViewGroup) detail.getWindow().getDecorView();
    View top = decor.getChildAt(decor.getChildCount() - 1);
    assertTrue(String.valueOf(top), top instanceof DialogWebView && top.getVisibility() == View.VISIBLE);
    assertEquals("https://pay.example/paywithapp", shadowOf((WebView) top).getLastLoadedUrl());
    assertTrue(shadowOf((WebView) top).getJavascriptInterface("buzhi") instanceof WebViewInterface);
    // Back must only hide the overlay: the detail screen stays on top and is not finishing.
    host.back();
    assertEquals(View.GONE, top.getVisibility());
    assertTrue(host.top() == detail && !detail.isFinishing());
  }

  @Test
  public void schemeConfigsRoundTripThroughTheSacDatabase() {
    BaseDaoImpl<SchemeConfig.Config> dao = new BaseDaoImpl<>(SchemeConfig.Config.class);
    // Clears the table first, so that findAll().get(0) below is the row inserted here.
    dao.deleteAll();
    SchemeConfig.Config c = new SchemeConfig.Config();
    c.name = "网页";
    c.path = "/base/h5";
    c.version = "b";
    c.begin_version = "1.0.0";
    c.end_version = "";
    c.params = new ArrayList<>();
    dao.insert(c);
    assertEquals("/base/h5", dao.findAll().get(0).path);
    // isExist takes an SQL where clause with bound arguments.
    assertTrue(dao.isExist("path = ?", new String[]{"/base/h5"}));
    dao.deleteAll();
    assertTrue(dao.findAll().isEmpty());
    dao.close();
  }

  @Test
  public void grantedPermissionRunsTheAction() {
    Activity page = openPage();
    // With the permission already granted, the request runs the action right away, so the flag is
    // checked with no settle.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AtomicBoolean granted = new AtomicBoolean();
    Permission.with(Manifest.permission.CAMERA).name("相机").reason("用于拍照答题")
        .request(page, () -> granted.set(true));
    assertTrue(granted.get());
  }

  @Test
  public void seriesFavouriteIsStoredOnTheServer() {
    Utils.INSTANCE.setAuthToken(Host.server().store().newToken(1));
    // Removes user 1's series favourites first, so exactly one matching row after the tap shows
    // that the tap added it.
    Host.server().store().removeWhere("favs", o -> o.get("user_id").getAsInt() == 1 && o.get("type").getAsString().equals("series"));
    openPage();
    ARouter.getInstance().build("/main/series").withInt("seriesId", 3).navigation();
    host.settle();
    host.tap("收藏系列");
    assertEquals(1, Host.server().store().mine("favs", 1, o -> o.get("type").getAsString().equals("series")
        && o.get("target_id").getAsInt() == 3).size());
    assertTrue(host.shows(), host.texts().contains("已收藏"));
  }
}
