package sacserver;

import com.google.gson.JsonObject;

/** Orders and payment (com/soldedor/order, sac/pay): orders are created and stay unpaid; no VIP comes from them. */
public final class OrderEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
    }

    /** Gives the user a coupon made from a template in "coupons". */
    static JsonObject giveCoupon(Request r, int uid, JsonObject c) {
        long now = J.nowSec();
        return r.store().add("user_coupons", J.obj("user_id", uid, "coupon_id", J.i(c, "id"), "status", 0,
                "create_at", now, "expired_time", now + 86400L * Math.max(1, J.i(c, "valid_days"))));
    }
}
