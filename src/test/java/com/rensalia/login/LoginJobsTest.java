/*
 * Robolectric tests that drive the app's login flows end to end. Host launches activities, taps
 * views by id or text, settles pending work and reports what is on screen, and Host.server() gives
 * the SMS codes it sent and its stored rows. Each test starts from a cleared default MMKV store.
 * The helpers open the login hub either from the launcher or through /login/service, fill the
 * phone and verify fragments, and record the login callback's outcome in result. Tests then check
 * the stored token and user fields and which screen is on top.
 */
package com.rensalia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.rensalia.login.activity.LoginByPhoneActivity;
import com.rensalia.login.activity.LoginVerifyActivity;
import com.rensalia.login.activity.LogoutActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rensalia.login.router.LoginActivity;
import com.soldedor.mine.activity.ProfileActivity;
import com.soldedor.sac.SecondActivity;
import com.soldedor.sac.activity.MainActivity;
import com.soldedor.sac.router.LoginService;
import com.soldedor.sac.testing.Host;
import com.soldedor.sac.utils.Utils;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Map;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import sacserver.J;

/**
 * The login part's jobs against the stand-in server: from the launcher's first start, or as a screen that
 * needs a login asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  private final Host host = new Host();
  /**
   * Holds "ok:" plus the token passed to onSuccess, or "fail" from onFail, and stays null until a
   * callback runs.
   */
  private String result;

  @Before
  public void freshInstall() {
    // Clearing everything stored before each test gives a first-start state.
    MMKV.defaultMMKV().clearAll();
  }

  /**
   * Login as a screen that needs one asks for it: /login/service's login(activity, onSuccess, onFail). (The
   * launcher's first start reaches the same hub, see openLogin; its callback then opens MainActivity.)
   */
  private void openLoginFromScreen() {
    // Any activity can be the caller, and SecondActivity serves as the screen that asks for a
    // login.
    Activity caller = host.launch(SecondActivity.class);
    ((LoginService) ARouter.getInstance().build("/login/service").navigation())
        .login(caller, t -> { result = "ok:" + t; return Unit.INSTANCE; }, () -> { result = "fail"; return Unit.INSTANCE; });
    // Runs the queued work so the hub activity is actually started before the check.
    host.settle();
    assertTrue("login hub expected, screen: " + host.shows(), host.top() instanceof LoginActivity);
  }

  /** First start from the launcher: the user agrees to the privacy policy, and that start opens the login hub. */
  private void openLogin() {
    host.launch(Host.launcher());
    // Taps the button with id btnOk on the first-start screen.
    host.tapId("btnOk");
    assertTrue("login hub expected, screen: " + host.shows(), host.top() instanceof LoginActivity);
  }

  private View view(String fragmentTag, String idName) {
    // Fragments are found by tag in the top activity, and the assertion names what was shown when
    // the tag is missing.
    Fragment f = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(fragmentTag);
    assertNotNull(fragmentTag + " not shown; screen: " + host.shows(), f);
    // The id is looked up by name at run time, so the tests depend on no R class.
    int id = RuntimeEnvironment.getApplication().getResources()
        .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    return f.requireView().findViewById(id);
  }

  private void type(String fragmentTag, String idName, String text) {
    ((EditText) view(fragmentTag, idName)).setText(text);
    host.settle();
  }

  private void click(View v) {
    v.performClick();
    host.settle();
  }

  /** Types into (text) or taps (null) a view of the top activity; the login sheet stays open under it. */
  private void onScreen(String idName, String text) {
    // Unlike view(), this searches the top activity itself, for screens such as
    // LoginByPhoneActivity that show no fragment.
    int id = RuntimeEnvironment.getApplication().getResources()
        .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    View v = host.top().findViewById(id);
    if (text != null) {
      ((EditText) v).setText(text);
      host.settle();
    } else {
      click(v);
    }
  }

  /** Phone number, code request (agreeing to the terms on the way), then the verify page. */
  private void sendCode(String phone) {
    type("PhoneLoginFragment", "number", phone);
    host.tap("验证码登录");
    host.tap("同意并登录");
    // Only the first three digits show before the mask, e.g. 13800000001 gives "+86 138****".
    assertTrue(host.shows(), host.shows().contains("短信验证码已发送至+86 " + phone.substring(0, 3) + "****"));
  }

  private void smsLogin(String phone) {
    openLoginFromScreen();
    sendCode(phone);
    // Uses the code the server recorded for this number, so the verify step succeeds.
    type("PhoneVerifyFragment", "number", Host.server().lastSmsCode(phone));
    click(view("PhoneVerifyFragment", "loginBtn"));
  }

  @Test
  public void hubFallsBackToPhoneLogin() {
    openLogin();
    // The one-key fragment is never added, and the phone fragment is shown in its place.
    assertNull(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("OneKeyLoginFragment"));
    assertTrue(view("PhoneLoginFragment", "number").isShown());
    assertTrue(host.shows(), host.shows().contains("验证码登录"));
  }

  @Test
  public void smsLoginStoresTokenAndUser() {
    String phone = "13800000001";
    openLoginFromScreen();
    sendCode(phone);
    // A wrong code must leave the hub open with an error message and no login.
    type("PhoneVerifyFragment", "number", "000000");
    click(view("PhoneVerifyFragment", "loginBtn"));
    assertEquals("验证码错误", ((TextView) view("PhoneVerifyFragment", "errorText")).getText().toString());
    assertTrue(host.top() instanceof LoginActivity);
    assertFalse(Utils.isLogin());

    // The correct code is then entered into the same verify fragment.
    type("PhoneVerifyFragment", "number", Host.server().lastSmsCode(phone));
    click(view("PhoneVerifyFragment", "loginBtn"));
    assertFalse(host.top() instanceof LoginActivity);
    // onSuccess receives the stored token, so result equals "ok:" plus it.
    assertEquals("ok:" + Utils.getAuthToken(), result);
    assertFalse(Utils.getAuthToken().isEmpty());
    // The phone number is kept under the USER_MOBILE key.
    assertEquals(phone, MMKV.defaultMMKV().decodeString("USER_MOBILE"));
  }

  @Test
  public void skipGoesOnWithoutLogin() {
    openLoginFromScreen();
    // Skipping closes the hub and calls onFail.
    host.tap("跳过");
    assertFalse(host.top() instanceof LoginActivity);
    assertEquals("fail", result);
    assertFalse(Utils.isLogin());
  }

  @Test
  public void wechatAndQqWithoutClientFailQuietly() {
    openLogin();
    // otherContainer is clicked first, and then the wxLogin and qqLogin views are clicked.
    click(view("PhoneLoginFragment", "otherContainer"));
    click(view("PhoneLoginFragment", "wxLogin"));
    host.tap("同意并登录");
    // With no client app installed under Robolectric, each sign-in only toasts, and ShadowToast
    // returns the latest text.
    assertEquals("未安装微信应用", ShadowToast.getTextOfLatestToast());
    click(view("PhoneLoginFragment", "qqLogin"));
    assertEquals("未安装QQ应用", ShadowToast.getTextOfLatestToast());
    assertTrue(host.top() instanceof LoginActivity);
    assertFalse(Utils.isLogin());
  }

  @Test
  public void accountDeletionClearsTheUser() {
    String phone = "13800000005";
    smsLogin(phone);
    host.launch(ProfileActivity.class);
    host.tap("注销账号");
    assertTrue(host.shows(), host.top() instanceof LogoutActivity);
    // The privacy box, confirm button and confirm-cancel step come before the SMS code that the
    // deletion needs.
    host.tapId("privacy");
    host.tapId("sureBtn");
    host.tap("确定注销");
    host.tap("获取验证码");
    host.type("code", Host.server().lastSmsCode(phone));
    host.tap("确认注销");
    assertFalse(Utils.isLogin());
    // decodeInt also gives 0 for a missing key, so this holds whether USER_ID was reset or
    // removed.
    assertEquals(0, MMKV.defaultMMKV().decodeInt("USER_ID"));
    assertTrue(host.shows(), host.shows().contains("账号已注销"));
    host.back();
    // Going back lands on MainActivity, whose intent carries the cancel_account flag.
    assertTrue(host.shows(), host.top() instanceof MainActivity);
    assertTrue(host.top().getIntent().getBooleanExtra("cancel_account", false));
  }

  @Test
  public void bindingFromProfileAndTheOlderPhoneChain() {
    String phone = "13800000006";
    smsLogin(phone);
    host.launch(ProfileActivity.class);
    host.tap("微信号");
    assertEquals("未安装微信应用", ShadowToast.getTextOfLatestToast());
    host.tap("QQ号");
    assertEquals("未安装QQ应用", ShadowToast.getTextOfLatestToast());
    // WeChat's answer as its client would give it: an account bound to another user, then a free one
    Host.server().store().add("oauth", J.obj("openid", "wx-taken", "unionid", "", "type", 1, "user_id", 900));
    // The listener's onComplete is called directly with the data a client's sign-in would return.
    UMShareAPI umeng = UMShareAPI.get(RuntimeEnvironment.getApplication());
    new StartWxLoginListener(true, host.top(), t -> Unit.INSTANCE, () -> Unit.INSTANCE, umeng)
        .onComplete(SHARE_MEDIA.WEIXIN, 0, Map.of("openid", "wx-taken", "unionid", ""));
    host.settle();
    // The openid "wx-taken" already belongs to user 900 in the oauth rows, so binding it fails.
    assertTrue(host.shows(), host.shows().contains("绑定失败"));
    host.back();
    // "wx-" plus the phone, here "wx-13800000006", has no oauth row, so the bind goes through.
    new StartWxLoginListener(true, host.top(), t -> Unit.INSTANCE, () -> Unit.INSTANCE, umeng)
        .onComplete(SHARE_MEDIA.WEIXIN, 0, Map.of("openid", "wx-" + phone, "unionid", ""));
    host.settle();
    // The user row found by mobile number must now have bind_wx set.
    assertTrue(Host.server().store().first("users", u -> u.get("mobile").getAsString().equals(phone)).get("bind_wx").getAsBoolean());

    // Clearing storage ends the session and result is reset, so the older phone flow starts logged
    // out.
    MMKV.defaultMMKV().clearAll();
    result = null;
    PhoneLogin.INSTANCE.login(host.top(), t -> { result = "ok:" + t; return Unit.INSTANCE; }, () -> Unit.INSTANCE, true);
    host.settle();
    host.tap("手机号登录");
    assertTrue(host.shows(), host.top() instanceof LoginByPhoneActivity);
    // Types the number into the activity-based phone screen, then taps its login button.
    onScreen("number", phone);
    onScreen("btnLogin", null);
    assertTrue(host.shows(), host.top() instanceof LoginVerifyActivity);
    onScreen("number", Host.server().lastSmsCode(phone));
    onScreen("loginBtn", null);
    // The login through this flow must also reach the onSuccess callback with the new token.
    assertTrue(Utils.isLogin());
    assertEquals("ok:" + Utils.getAuthToken(), result);
  }
}
