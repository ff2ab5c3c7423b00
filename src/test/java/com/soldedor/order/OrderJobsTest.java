/*
 * Robolectric tests that drive the order and payment screens through Host (launch, tap, type,
 * settle) and check the effects on the server store's rows for user 1. Before each test, a fresh
 * Host is made and the user is signed in by writing a new token and user id into MMKV. WeChat
 * callbacks are simulated by filling the SDK's request or response objects into a Bundle and
 * sending it through MMessageActV2. The started activities are then read back from Robolectric's
 * application shadow. Order creation is checked by comparing row counts before and after the pay
 * tap, and no test ever moves an order it did not seed past status 0.
 */
package com.soldedor.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.soldedor.order.activity.GiftOrderActivity;
import com.soldedor.order.activity.InputAddressActivity;
import com.soldedor.order.activity.LogisticsActivity;
import com.soldedor.order.activity.MyOrderActivity;
import com.soldedor.order.activity.OrderActivity;
import com.soldedor.order.activity.OrderCouponActivity;
import com.soldedor.order.activity.PaySuccessActivity;
import com.soldedor.sac.activity.MainActivity;
import com.soldedor.sac.activity.SplashActivity;
import com.soldedor.sac.entry.Address;
import com.soldedor.sac.router.MainService;
import com.soldedor.sac.testing.Host;
import com.soldedor.sac.utils.MMKVKeys;
import com.soldedor.sac.utils.Utils;
import com.soldedor.sac.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import sacserver.J;
import sacserver.Store;

/** Orders and payment (main.md jobs 36-40, shell.md job 12 and the pay callback of 13) against the stand-in server; billing stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
  private Host host;
  private Store store;

  @Before
  public void signIn() {
    // A new Host per test, so screens and state from one test do not reach the next.
    host = new Host();
    store = Host.server().store();
    // The token is issued for user 1, and myOrders filters on the same id. Both must change
    // together, or the created orders fall outside the count.
    MMKV.defaultMMKV().encode(MMKVKeys.AuthToken, store.newToken(1));
    MMKV.defaultMMKV().encode(MMKVKeys.USER_ID, 1);
  }

  private List<JsonObject> myOrders() {
    // Every order of user 1, of any kind or status. The pay tests compare its size before and
    // after checkout.
    return store.where("orders", o -> J.i(o, "user_id") == 1);
  }

  private JsonObject lastOrder() {
    // With no orders the index is -1 and get throws, so call this only after an order exists.
    List<JsonObject> all = myOrders();
    return all.get(all.size() - 1);
  }

  private JsonObject addOrder(boolean gift, int status) {
    // System.nanoTime keeps order_no distinct when one test adds two orders. price and order_price
    // are equal, so no discount is shown.
    return store.add("orders", J.obj("user_id", 1, "kind", "vip", "sku_id", 2, "name", "年度会员", "order_no", "SO" + System.nanoTime(),
        "price", 198, "order_price", 198, "is_gift", gift, "status", status, "create_at", J.nowSec()));
  }

  /** WeChat calling one of the app's wxapi activities, as MMessageActV2 delivers it. */
  private static void weChatSends(String activity, String content, Bundle bundle) {
    bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
    // The target is built inside the app's wxapi package, so activity must be a simple class name
    // there.
    args.targetClassName = "com.soldedor.sac.wxapi." + activity;
    args.content = content;
    args.bundle = bundle;
    MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
  }

  /** What WeChat sends back to the app's WXPayEntryActivity after a payment. */
  private void weChatAnswers(int errCode) {
    PayResp resp = new PayResp();
    resp.errCode = errCode;
    Bundle bundle = new Bundle();
    // The response's fields, errCode included, are written into the bundle that the pay activity
    // decodes.
    resp.toBundle(bundle);
    weChatSends("WXPayEntryActivity", "weixin://sendresp", bundle);
    // Settling lets WXPayEntryActivity handle the response before the caller asserts on toasts or
    // the top screen.
    host.settle();
  }

  /** WeChat opening the app from a shared message: the screen WXEntryActivity starts. */
  private static Intent weChatShowsMessage(String messageExt) {
    ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
    req.message = new WXMediaMessage();
    req.message.messageExt = messageExt;
    Bundle bundle = new Bundle();
    req.toBundle(bundle);
    weChatSends("WXEntryActivity", "weixin://sendreq", bundle);
    Application app = RuntimeEnvironment.getApplication();
    // The first started intent is the WXEntryActivity launch that MMessageActV2 made. Robolectric
    // only records it, so setup runs it here. Each getNextStartedActivity call takes one intent
    // off the queue, so the call that returns is the screen WXEntryActivity itself started.
    Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void vipCheckoutPicksCouponsPaysByWeChatAndStaysUnpaid() {
    // Two unused coupons (status 0) that expire one day (86400 s) after now, so both can apply at
    // checkout.
    store.add("user_coupons", J.obj("user_id", 1, "coupon_id", 1, "status", 0, "expired_time", J.nowSec() + 86400));
    store.add("user_coupons", J.obj("user_id", 1, "coupon_id", 3, "status", 0, "expired_time", J.nowSec() + 86400));
    host.launch(MainActivity.class);
    // a locked module asks the main part for the VIP package sheet
    ARouter.getInstance().navigation(MainService.class).showVipPackageDialog((ComponentActivity) host.top(), "开通VIP，解锁全部模块");
    host.settle();
    host.tap("年度会员");
    host.tapId("payBtn");
    Activity order = host.top();
    assertTrue(order instanceof OrderActivity);
    // Passing host.shows() as the message prints the whole screen text when the check fails.
    assertTrue(host.shows(), host.shows().contains("年度会员") && host.shows().contains("已使用2张优惠券，优惠40元"));

    host.tapId("couponContainer");
    Activity coupons = host.top();
    assertTrue(coupons instanceof OrderCouponActivity);
    host.tap("新人券"); // unchecks the non-stackable one
    host.tapId("btnBack");
    assertTrue(host.shows(), host.shows().contains("已使用1张优惠券，优惠30元"));

    assertFalse(host.byId("payBtn").isEnabled());
    host.tapId("wxContainer");
    host.tapId("protocolContainer");
    assertTrue(host.byId("payBtn").isEnabled());
    int before = myOrders().size();
    host.tapId("payBtn");
    assertEquals(before + 1, myOrders().size());
    JsonObject created = lastOrder();
    assertFalse(J.b(created, "is_gift"));

    // An error code of -1 must leave the order unpaid (status 0) and keep OrderActivity on top.
    weChatAnswers(-1);
    assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast());
    assertEquals(0, J.i(created, "status"));
    assertTrue(host.top() instanceof OrderActivity);
  }

  @Test
  public void giftVipTakesAWishAndChecksOutAsGiftByAlipay() {
    // vipId is passed as a string extra, and the gift screen opens on it.
    ARouter.getInstance().build("/order/gift/order").withString("vipId", "1").navigation();
    host.settle();
    assertTrue(host.top() instanceof GiftOrderActivity);
    // The gift's pay button stays disabled until a wish is typed.
    assertFalse(host.byId("payBtn1").isEnabled());
    host.type("wish", "祝你上岸");
    host.tapId("payBtn1");
    assertTrue(host.top() instanceof OrderActivity);
    assertTrue(host.shows(), host.shows().contains("月度会员"));
    host.tapId("zfbContainer");
    host.tapId("protocolContainer");
    int before = myOrders().size();
    host.tapId("payBtn");
    assertEquals(before + 1, myOrders().size());
    JsonObject created = lastOrder();
    assertTrue(J.b(created, "is_gift"));
    // The wish typed on the gift screen must reach the created order row.
    assertEquals("祝你上岸", J.s(created, "wish"));
    assertEquals(0, J.i(created, "status"));
  }

  @Test
  public void myOrdersListsOrdersAndCopiesTheGiftCode() {
    addOrder(false, 0);
    JsonObject gift = addOrder(true, 1); // paid only here, by the test
    // The gift code is set inside store.update after the row exists, so the change goes through
    // the store.
    store.update(() -> gift.addProperty("gift_code", "GIFT8888"));
    Context app = RuntimeEnvironment.getApplication();
    host.launch(MainActivity.class);
    host.tapId("mineTab");
    host.tapId("orderItem");
    assertTrue(host.top() instanceof MyOrderActivity);
    // Both seeded orders are listed: the status 0 one with the cancelled label, and the paid gift
    // with its code.
    assertTrue(host.shows(), host.shows().contains("已取消") && host.shows().contains("激活码：GIFT8888"));
    host.tapId("activeCodeContainer");
    ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("GIFT8888", cm.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void payResultQueriesTheOrder() {
    JsonObject gift = addOrder(true, 1); // paid only here, by the test
    store.update(() -> { gift.addProperty("gift_code", "GIFT7777"); gift.addProperty("wish", "一起加油"); });
    // The buyer's name is written under a literal key, not an MMKVKeys constant.
    MMKV.defaultMMKV().encode("USER_NAME", "学员0001");
    // order_id is the store row's id, and PaySuccessActivity queries the order with it.
    host.launch(new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("order_id", J.i(gift, "id")));
    assertTrue(host.shows(), host.shows().contains("GIFT7777") && host.shows().contains("一起加油"));
    // the gift names its sender, the signed-in buyer
    assertTrue(host.shows(), host.shows().contains("来自：学员0001"));
    host.tapId("codeContainer");
    ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("GIFT7777", cm.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void addressIsSavedLocallyAndLogisticsShowsTheShipment() {
    host.launch(InputAddressActivity.class);
    // Confirm stays disabled until name, phone and details are all typed.
    assertFalse(host.byId("btnSure").isEnabled());
    host.type("user", "李四");
    host.type("phone", "13912345678");
    host.type("details", "示例路2号");
    assertTrue(host.byId("btnSure").isEnabled());
    host.tapId("btnSure");
    // The address is read back from local storage only; the store is not checked.
    Address saved = Utils.INSTANCE.getAddress();
    assertEquals("李四", saved.getUsername());
    assertEquals("示例路2号", saved.getDetails());

    host.launch(LogisticsActivity.class);
    assertTrue(host.shows(), host.shows().contains("圆通快递：YT8888888888") && host.shows().contains("已签收"));
  }

  @Test
  public void weChatMessageOpensSplashOrTheRunningMainWithItsScheme() {
    String ext = "sadepot://sac.com/main/detail?id=101";
    Intent first = weChatShowsMessage(ext);
    // With no MainActivity running, the message opens SplashActivity and carries the scheme as
    // scheme_url.
    assertEquals(SplashActivity.class.getName(), first.getComponent().getClassName());
    assertEquals(ext, first.getStringExtra("scheme_url"));

    host.launch(MainActivity.class);
    Intent next = weChatShowsMessage(ext);
    // Once MainActivity is running, the same message is sent to it instead of the splash screen.
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(ext, next.getStringExtra("scheme_url"));
  }
}
