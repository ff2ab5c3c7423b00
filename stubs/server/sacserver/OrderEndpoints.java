package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders and payment (com/soldedor/order, sac/pay, coupons, activation codes; plan orders are in PlanEndpoints).
 * Billing is a stand-in: orders are created and stay unpaid (status 0); the pay calls answer what
 * the WeChat/Alipay SDK call needs, and nothing ever pays, so no VIP comes from an order.
 */
public final class OrderEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.post("/bank/order/vip/confirm", r -> {
            int uid = r.uid();
            JsonObject pack = r.store().need("vip_packs", r.needInt("vip_id"));
            float price = Float.parseFloat(J.s(pack, "price"));
            List<JsonObject> usable = usableCoupons(r, uid, price);
            List<Integer> hit = bestCoupons(r, usable);
            int off = value(r, hit);
            return J.obj("coupons", J.map(usable, uc -> orderCoupon(r, uc, hit)), "hit_coupon", hit,
                    "hit_coupon_value", (float) off,
                    "pack", J.obj("pic", r.server.url(J.s(pack, "ico")), "name", J.s(pack, "name"), "desc", J.s(pack, "desc"), "price", price),
                    "total", Math.max(0, price - off));
        });
        s.post("/bank/order/vip/new", r -> {
            int uid = r.uid();
            JsonObject pack = r.store().need("vip_packs", r.needInt("vip_id"));
            float price = Float.parseFloat(J.s(pack, "price"));
            List<Integer> hit = bestCoupons(r, usableCoupons(r, uid, price));
            JsonObject o = newOrder(r, uid, "vip", J.i(pack, "id"), J.s(pack, "name"), price, hit, r.bool("is_gift", false), "");
            return J.obj("order_id", J.i(o, "id"));
        });
        s.post("/bank/order/vip/wxPay", r -> {
            JsonObject o = myUnpaidOrder(r);
            r.store().update(() -> o.addProperty("wish", r.str("wish")));
            // In this stub partnerId and sign are fixed strings, and nonceStr is only the current
            // second in hex. A real WeChat Pay prepay carries the merchant's id and a signature
            // made with the merchant key, so the query built here gives the app's WeChat SDK
            // nothing it can actually pay with.
            String q = "partnerId=stand-in&prepayId=wx" + J.s(o, "order_no") + "&nonceStr=" + Long.toHexString(J.nowSec())
                    + "&timeStamp=" + J.nowSec() + "&sign=stand-in";
            return J.obj("bp_url", r.server.baseUrl() + "pay/wx?" + q);
        });
        s.post("/bank/order/vip/aliPay", r -> {
            JsonObject o = myUnpaidOrder(r);
            r.store().update(() -> o.addProperty("wish", r.str("wish")));
            // This order string has only the trade number, amount and subject, with no app_id,
            // method or sign. An Alipay app-payment order string needs those fields and a
            // signature over them, so this stub's string cannot start a real Alipay payment.
            String str = "out_trade_no=" + J.s(o, "order_no") + "&total_amount=" + J.d(o, "order_price") + "&subject=" + J.s(o, "name");
            return J.obj("bp_url", r.server.baseUrl() + "pay/ali?" + str, "str", str);
        });
        s.get("/bank/order/query", r -> {
            int uid = r.uid();
            JsonObject o = r.store().need("orders", r.needInt("order_id"));
            if (J.i(o, "user_id") != uid) throw new SacServer.ApiError("NotFound", "订单不存在");
            // The stub never fills is_handle, pay_at or transaction_id: they are always false,
            // null and null. status stays at the 0 set in newOrder, whereas a paid order at a real
            // payment provider gets a pay time and a transaction id.
            return J.obj("create_at", J.dateTime(J.l(o, "create_at")), "gift_code", o.has("gift_code") ? J.s(o, "gift_code") : null, "gift_wish", J.s(o, "wish"),
                    "is_gift", J.b(o, "is_gift"), "is_handle", false, "order_id", J.i(o, "id"), "order_no", J.s(o, "order_no"),
                    "order_price", J.d(o, "order_price"), "pay_at", null, "status", J.i(o, "status"), "transaction_id", null);
        });
        s.get("/bank/user/order", r -> {
            int uid = r.uid();
            List<JsonObject> orders = r.store().mine("orders", uid, o -> true);
            orders.sort(Comparator.comparingInt((JsonObject o) -> J.i(o, "id")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : orders) {
                JsonObject pack = "vip".equals(J.s(o, "kind")) ? r.store().get("vip_packs", J.i(o, "sku_id")) : null;
                out.add(J.obj("id", J.i(o, "id"), "order_no", J.s(o, "order_no"),
                        "sku", J.obj("id", J.i(o, "sku_id"), "name", J.s(o, "name"), "ico", r.server.url("tile.png"),
                                "key", pack == null ? J.s(o, "kind") : J.s(pack, "key"), "lev", J.i(pack, "lev"),
                                "month", J.i(pack, "month"), "price", J.d(o, "price")),
                        "create_time", J.l(o, "create_at"), "is_gift", J.b(o, "is_gift") ? 1 : 0, "status", J.i(o, "status"),
                        "order_price", J.d(o, "order_price"), "activation_code", activationCode(o)));
            }
            return out;
        });
        s.get("/bank/user/discount", r -> {
            int uid = r.uid();
            JsonArray can = new JsonArray(), used = new JsonArray(), expired = new JsonArray();
            for (JsonObject uc : r.store().mine("user_coupons", uid, o -> true)) {
                JsonObject c = r.store().get("coupons", J.i(uc, "coupon_id"));
                JsonObject out = J.obj("id", J.i(uc, "id"), "name", J.s(c, "name"), "desc", J.s(c, "desc"), "money", J.i(c, "money"),
                        "stackable", J.i(c, "stackable"), "expired_time", J.l(uc, "expired_time"));
                (J.i(uc, "status") == 1 ? used : J.l(uc, "expired_time") <= J.nowSec() ? expired : can).add(out);
            }
            return J.obj("can", can, "used", used, "expired", expired);
        });
        s.post("/bank/user/code/activation", r -> {
            int uid = r.uid();
            String code = r.need("code").trim().toUpperCase();
            JsonObject c = r.store().first("activation_codes", o -> J.s(o, "code").equals(code));
            if (c == null) return redeemGift(r, uid, code);
            if (J.i(c, "used_by") != 0) throw new SacServer.ApiError("CodeUsed", "激活码已被使用");
            long expire = J.nowSec() + 86400L * J.i(c, "days");
            r.store().update(() -> c.addProperty("used_by", uid));
            if (J.i(c, "plan_id") > 0) {
                // a plan code: the user owns the plan and joins it
                r.store().add("plan_owned", J.obj("user_id", uid, "plan_id", J.i(c, "plan_id"), "expire_time", expire));
                r.store().removeWhere("plan_users", o -> J.i(o, "user_id") == uid);
                r.store().add("plan_users", J.obj("user_id", uid, "package_id", J.i(c, "plan_id"), "joined", true, "hours_per_day", 1));
            } else {
                r.store().add("user_courses", J.obj("user_id", uid, "module_id", J.i(c, "module_id"), "expire_time", expire, "seen", false));
            }
            return J.obj("ico", r.server.url(J.s(c, "ico")), "name", J.s(c, "name"), "expired_time", expire,
                    "message", J.obj("content", J.i(c, "plan_id") > 0 ? "学习计划已开通，快去学习吧。" : "课程已加入“我的课程”，快去学习吧。", "avatar", r.server.url("avatar2.png"), "nick", "课程助手"));
        });

    }

    /** Redeems the code a paid gift order issued: its VIP months go to the user who enters it, once. */
    private static JsonObject redeemGift(Request r, int uid, String code) {
        JsonObject o = r.store().first("orders", x -> J.b(x, "is_gift") && J.i(x, "status") != 0 && code.equals(J.s(x, "gift_code")));
        if (o == null) throw new SacServer.ApiError("CodeError", "激活码无效");
        if (!J.s(o, "activation_user").isEmpty()) throw new SacServer.ApiError("CodeUsed", "激活码已被使用");
        JsonObject pack = r.store().need("vip_packs", J.i(o, "sku_id"));
        JsonObject u = r.store().need("users", uid);
        long expire = Math.max(J.nowSec(), J.l(u, "vip_expire_time")) + 30L * 86400 * J.i(pack, "month");
        r.store().update(() -> {
            u.addProperty("vip_expire_time", expire);
            o.addProperty("activation_user", J.s(u, "nick"));
        });
        return J.obj("ico", r.server.url(J.s(pack, "ico")), "name", J.s(pack, "name"), "expired_time", expire,
                "message", J.obj("content", "会员已开通，快去学习吧。", "avatar", r.server.url("avatar2.png"), "nick", "课程助手"));
    }

    /** A gift order's code (only a paid gift order has one; nothing here pays, so only a test sets it). */
    private static JsonObject activationCode(JsonObject o) {
        if (!J.b(o, "is_gift") || !o.has("gift_code")) return null;
        return J.obj("code", J.s(o, "gift_code"), "take_order_id", J.i(o, "take_order_id"), "activation_user", J.s(o, "activation_user"));
    }

    private static JsonObject myUnpaidOrder(Request r) {
        int uid = r.uid();
        JsonObject o = r.store().need("orders", r.needInt("order_id"));
        if (J.i(o, "user_id") != uid) throw new SacServer.ApiError("NotFound", "订单不存在");
        if (J.i(o, "status") != 0) throw new SacServer.ApiError("OrderClosed", "订单状态不可支付");
        return o;
    }

    static JsonObject newOrder(Request r, int uid, String kind, int skuId, String name, float price,
                                       List<Integer> couponIds, boolean gift, String remark) {
        int off = value(r, couponIds);
        long now = J.nowSec();
        return r.store().add("orders", J.obj("user_id", uid, "kind", kind, "sku_id", skuId, "name", name,
                "order_no", "SO" + now + uid + r.store().all("orders").size(), "price", price, "coupon_ids", couponIds,
                "order_price", Math.max(0, price - off), "is_gift", gift, "remark", remark, "status", 0, "create_at", now));
    }

    /** The user's unused, unexpired coupons that reach their minimum price. */
    static List<JsonObject> usableCoupons(Request r, int uid, float price) {
        return r.store().mine("user_coupons", uid, uc -> J.i(uc, "status") == 0 && J.l(uc, "expired_time") > J.nowSec()
                && price >= J.i(r.store().get("coupons", J.i(uc, "coupon_id")), "min_price"));
    }

    /** The best single non-stackable coupon plus every stackable one (user coupon ids). */
    static List<Integer> bestCoupons(Request r, List<JsonObject> usable) {
        List<Integer> hit = new ArrayList<>();
        JsonObject best = null;
        for (JsonObject uc : usable) {
            JsonObject c = r.store().get("coupons", J.i(uc, "coupon_id"));
            if (J.i(c, "stackable") == 1) hit.add(J.i(uc, "id"));
            else if (best == null || J.i(c, "money") > J.i(r.store().get("coupons", J.i(best, "coupon_id")), "money")) best = uc;
        }
        if (best != null) hit.add(0, J.i(best, "id"));
        return hit;
    }

    static int value(Request r, List<Integer> userCouponIds) {
        int v = 0;
        for (int id : userCouponIds) {
            JsonObject uc = r.store().get("user_coupons", id);
            if (uc != null) v += J.i(r.store().get("coupons", J.i(uc, "coupon_id")), "money");
        }
        return v;
    }

    private static JsonObject orderCoupon(Request r, JsonObject uc, List<Integer> hit) {
        JsonObject c = r.store().get("coupons", J.i(uc, "coupon_id"));
        return J.obj("id", J.i(uc, "id"), "value", J.i(c, "money"), "name", J.s(c, "name"), "desc", J.s(c, "desc"),
                "stackable", J.i(c, "stackable") == 1, "expire_at", J.date(J.l(uc, "expired_time")), "can_use", true, "reason", null,
                "isChecked", hit.contains(J.i(uc, "id")));
    }

    /** Gives the user a coupon made from a template in "coupons". */
    static JsonObject giveCoupon(Request r, int uid, JsonObject c) {
        long now = J.nowSec();
        return r.store().add("user_coupons", J.obj("user_id", uid, "coupon_id", J.i(c, "id"), "status", 0,
                "create_at", now, "expired_time", now + 86400L * Math.max(1, J.i(c, "valid_days"))));
    }
}
