package sacserver;

import com.google.gson.JsonObject;

/**
 * Sign-in (login part, com/rensalia/login request.ApiService) and the user record.
 * SMS login: sendSms issues a code and logs it; sms takes only that code and answers a token that
 * identifies the user from then on. WeChat/QQ sign-in can't happen here: wxQQAuth answers an
 * unbound account (empty login_token), so the app falls back to binding a phone. Error codes are the
 * ones the app tells apart: BadVerifyCode, BindMobileClash, OAuthIsBind.
 */
public final class LoginEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.post("/bank/user/sendSms", r -> {
            s.issueSmsCode(phone(r));
            return null;
        });
        s.post("/bank/user/bindSendSms", r -> {
            s.issueSmsCode(phone(r));
            return null;
        });
        s.post("/bank/user/sendDeleteSms", r -> {
            JsonObject u = r.store().need("users", r.uid());
            String phone = r.str("phone", J.s(u, "mobile"));
            if (!phone.equals(J.s(u, "mobile"))) throw new SacServer.ApiError("PhoneError", "手机号与当前账号不符");
            s.issueSmsCode(phone);
            return null;
        });
        s.post("/bank/user/sms", r -> {
            String phone = phone(r);
            checkCode(s, phone, r.str("code"));
            JsonObject u = userForPhone(r, phone);
            return loginResult(r, J.i(u, "id"));
        });
        s.post("/bank/user/oneKeyLogin", r -> {
            // the number-auth service that turns the one-key token into a phone number is not here
            throw new SacServer.ApiError("OneKeyUnavailable", "一键登录不可用，请使用验证码登录");
        });
        s.post("/bank/user/wxQQAuth", r -> {
            // type 1 = WeChat, 2 = QQ. An account already bound to this openid signs in; else unbound.
            String openid = r.need("openid");
            int type = r.integer("type", 1);
            JsonObject oauth = oauth(r, openid, r.str("unionid"), type);
            int uid = J.i(oauth, "user_id");
            if (uid > 0) return loginResult(r, uid);
            return J.obj("oauth_id", String.valueOf(J.i(oauth, "id")), "login_token", "", "token", "");
        });
        s.post("/bank/user/wxQQBind", r -> {
            // binds a phone (checked by SMS code) to the unbound WeChat/QQ account, then signs in
            String phone = phone(r);
            if (!s.takeSmsCode(phone, r.str("code"))) throw new SacServer.ApiError("BadVerifyCode", "验证码错误");
            JsonObject oauth = r.store().need("oauth", r.needInt("oauth_id"));
            // only a phone number with no account yet can be bound
            if (r.store().first("users", o -> J.s(o, "mobile").equals(phone)) != null)
                throw new SacServer.ApiError("BindMobileClash", "该手机号已注册");
            JsonObject u = userForPhone(r, phone);
            r.store().update(() -> {
                oauth.addProperty("user_id", J.i(u, "id"));
                u.addProperty(J.i(oauth, "type") == 2 ? "bind_qq" : "bind_wx", true);
            });
            return loginResult(r, J.i(u, "id"));
        });
        s.post("/bank/user/phoneBindWxQQ", r -> {
            // binds WeChat/QQ to the signed-in user
            int uid = r.uid();
            int type = r.integer("type", 1);
            JsonObject oauth = oauth(r, r.need("openid"), r.str("unionid"), type);
            if (J.i(oauth, "user_id") > 0 && J.i(oauth, "user_id") != uid)
                throw new SacServer.ApiError("OAuthIsBind", "该账号已绑定其他手机号");
            JsonObject u = r.store().need("users", uid);
            r.store().update(() -> {
                oauth.addProperty("user_id", uid);
                u.addProperty(type == 2 ? "bind_qq" : "bind_wx", true);
            });
            return J.obj("oauth_id", String.valueOf(J.i(oauth, "id")), "login_token", r.token(), "token", r.token());
        });
        s.post("/bank/user/cancelAccount", r -> {
            int uid = r.uid();
            JsonObject u = r.store().need("users", uid);
            String phone = r.str("phone", J.s(u, "mobile"));
            if (!phone.equals(J.s(u, "mobile"))) throw new SacServer.ApiError("PhoneError", "手机号与当前账号不符");
            checkCode(s, phone, r.str("code"));
            r.store().removeWhere("users", o -> J.i(o, "id") == uid);
            r.store().removeWhere("oauth", o -> J.i(o, "user_id") == uid);
            r.store().dropTokens(uid);
            return null;
        });
        s.any("/bank/user/logout", r -> {
            r.store().dropTokens(r.uid());
            return null;
        });
        s.get("/bank/user/info", r -> userInfo(r, r.uid()));
    }

    private static String phone(Request r) {
        String phone = r.str("phone", r.str("mobile"));
        if (!phone.matches("1\\d{10}")) throw new SacServer.ApiError("PhoneError", "请输入正确的手机号");
        return phone;
    }

    private static void checkCode(SacServer s, String phone, String code) {
        if (!s.takeSmsCode(phone, code)) throw new SacServer.ApiError("CodeError", "验证码错误");
    }

    private static JsonObject loginResult(Request r, int uid) {
        String token = r.store().newToken(uid);
        return J.obj("token", token, "login_token", token, "oauth_id", "", "user_id", uid);
    }

    private static JsonObject oauth(Request r, String openid, String unionid, int type) {
        JsonObject o = r.store().first("oauth", x -> J.s(x, "openid").equals(openid) && J.i(x, "type") == type);
        if (o == null) o = r.store().add("oauth", J.obj("openid", openid, "unionid", unionid, "type", type, "user_id", 0));
        return o;
    }

    /** The user with that phone; a first sign-in creates one. */
    static JsonObject userForPhone(Request r, String phone) {
        JsonObject u = r.store().first("users", o -> J.s(o, "mobile").equals(phone));
        if (u != null) return u;
        return r.store().add("users", J.obj("mobile", phone, "nick", "学员" + phone.substring(7),
                "avatar", "avatar1.png", "bind_qq", false, "bind_wx", false,
                "vip_expire_time", 0, "created_at", J.nowSec()));
    }

    /** The UserInfo the app parses (sac.entry.UserInfo). Billing is a stand-in: nobody is VIP. */
    static JsonObject userInfo(Request r, int uid) {
        JsonObject u = r.store().need("users", uid);
        int coupons = r.store().count("user_coupons", c -> J.i(c, "user_id") == uid && J.i(c, "status") == 0
                && J.l(c, "expired_time") > J.nowSec());
        return J.obj(
                "avatar", r.server.url(J.s(u, "avatar")),
                "bind_apple_id", false,
                "bind_qq", J.b(u, "bind_qq"),
                "bind_wx", J.b(u, "bind_wx"),
                "id", uid,
                "mobile", J.s(u, "mobile"),
                "nick", J.s(u, "nick"),
                "vip", null,
                "per_day", 0.5,
                "h5_url", J.obj("invite_h5", r.server.fileUrl("invite.html"), "vip_h5", r.server.fileUrl("vip.html")),
                "vip_expire_time", J.l(u, "vip_expire_time"),
                "current_time", J.nowSec(),
                "coupon_num", coupons,
                "new_course", r.store().count("user_courses", c -> J.i(c, "user_id") == uid && !J.b(c, "seen")) > 0,
                "menu_h5", J.obj("wrong", r.server.fileUrl("wrong.html"), "learn_record", r.server.fileUrl("record.html")));
    }
}
