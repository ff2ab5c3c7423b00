/*
 * Registers Me-tab handlers on the server, each reading or writing the shared request store by
 * user id: the VIP panel combines the user's expiry time, paid orders, their highest-value
 * unexpired unused coupon and up to five buyer avatars; course lists are grouped by subject or
 * plan; memory-card nodes are filtered by the user's remembered and forgotten card marks; messages
 * merge broadcast and personal entries, newest first, with read state kept as per-user records;
 * the avatar and nickname handlers update the user record.
 */
package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Me tab (com/soldedor/mine): VIP panel, courses, memory cards, messages, avatar and nick. */
public final class MineEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.get("/bank/user/info/vip", r -> {
            int uid = r.uid();
            JsonObject u = r.store().need("users", uid);
            long left = J.l(u, "vip_expire_time") - J.nowSec();
            boolean vip = left > 0;
            boolean purchased = r.store().mineFirst("orders", uid, o -> J.i(o, "status") == 1) != null;
            // the best unused coupon the user holds, if any
            JsonObject best = null;
            long bestLeft = 0;
            for (JsonObject uc : r.store().mine("user_coupons", uid, o -> J.i(o, "status") == 0 && J.l(o, "expired_time") > J.nowSec())) {
                JsonObject c = r.store().get("coupons", J.i(uc, "coupon_id"));
                if (c != null && (best == null || J.i(c, "money") > J.i(best, "money"))) {
                    best = c;
                    bestLeft = J.l(uc, "expired_time") - J.nowSec();
                }
            }
            List<String> buyers = new ArrayList<>();
            for (JsonObject o : r.store().where("orders", o -> J.i(o, "status") == 1)) {
                JsonObject b = r.store().get("users", J.i(o, "user_id"));
                if (b != null && buyers.size() < 5) buyers.add(r.server.url(J.s(b, "avatar")));
            }
            int type = vip || purchased ? 1 : best != null ? 2 : 4;
            JsonArray rights = new JsonArray();
            for (JsonObject p : r.store().all("vip_packs"))
                rights.add(J.obj("ico", r.server.url(J.s(p, "ico")), "content", J.s(p, "desc")));
            return J.obj("type", type, "is_vip", vip, "purchased", purchased,
                    "expire_day", vip ? (int) (left / 86400) : 0,
                    "desc", vip ? "会员有效期剩余" + (left / 86400) + "天" : "开通会员，畅学全部课程",
                    "content", buyers.size() + "位同学已开通",
                    "buy_avatar", buyers,
                    "coupon", best == null ? null : J.obj("money", J.i(best, "money"), "expire_left", bestLeft),
                    "rights", rights);
        });
        s.get("/bank/user/course", r -> {
            int uid = r.uid();
            boolean plans = r.integer("is_plan", 0) == 1;
            long now = J.nowSec();
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            if (plans) {
                for (JsonObject j : r.store().mine("plan_users", uid, o -> J.b(o, "joined"))) {
                    JsonObject owned = r.store().mineFirst("plan_owned", uid, o -> J.i(o, "plan_id") == J.i(j, "package_id"));
                    groups.computeIfAbsent("我的计划", k -> new JsonArray()).add(J.obj("name", StartEndpoints.packageName(J.i(j, "package_id")),
                            "current_time", now, "expire_time", owned == null ? now : J.l(owned, "expire_time"),
                            "url", "sadepot://sac.com/plan/preview", "tag", "进行中",
                            "color", J.arr("#FF4A90E2", "#FF50C878"), "font_color", "#FFFFFFFF"));
                }
            } else {
                for (JsonObject c : r.store().mine("user_courses", uid, o -> true)) {
                    JsonObject m = r.store().get("modules", J.i(c, "module_id"));
                    if (m == null) continue;
                    String subject = J.s(MainEndpoints.subject(r, J.s(m, "subject")), "name");
                    groups.computeIfAbsent(subject, k -> new JsonArray()).add(J.obj("name", J.s(m, "name"),
                            "current_time", now, "expire_time", J.l(c, "expire_time"),
                            "url", "sadepot://sac.com/main/detail?id=" + J.i(m, "id"),
                            "tag", J.l(c, "expire_time") < now ? "已过期" : J.s(m, "tag_name"),
                            "color", J.arr(J.s(m, "tag_color"), J.s(m, "tag_color")), "font_color", "#FFFFFFFF"));
                    r.store().update(() -> c.addProperty("seen", true));
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) list.add(J.obj("name", e.getKey(), "subjects", e.getValue()));
            return J.obj("list", list, "make_plan", J.obj("btn_txt", "制定学习计划", "url", "sadepot://sac.com/plan/preview"));
        });

        // ---- memory cards: card nodes with the user's remembered / not remembered marks ----
        s.get("/bank/module/tag/qtypes", r -> {
            Map<String, JsonArray> bySubject = new LinkedHashMap<>();
            for (JsonObject n : r.store().where("nodes", o -> J.s(o, "type").equals("card"))) {
                JsonObject m = r.store().get("modules", J.i(n, "module_id"));
                String subject = J.s(MainEndpoints.subject(r, J.s(m, "subject")), "name");
                bySubject.computeIfAbsent(subject, k -> new JsonArray()).add(J.obj("name", J.s(n, "name"),
                        "tag_id", J.i(n, "id"), "isSelected", false, "isSubmit", false));
            }
            JsonArray subjects = new JsonArray();
            for (Map.Entry<String, JsonArray> e : bySubject.entrySet()) subjects.add(J.obj("name", e.getKey(), "qtypes", e.getValue()));
            return J.obj("subject", subjects);
        });
        s.get("/bank/module/card/query", r -> {
            int uid = r.uid();
            Set<String> tags = new java.util.HashSet<>();
            for (String t : r.str("tag_id").split(",")) if (!t.isEmpty()) tags.add(t.trim());
            boolean rem = r.integer("is_remember", 0) == 1, notRem = r.integer("not_remember", 0) == 1;
            JsonArray cards = new JsonArray();
            for (JsonObject n : r.store().where("nodes", o -> J.s(o, "type").equals("card"))) {
                if (!tags.isEmpty() && !tags.contains(String.valueOf(J.i(n, "id")))) continue;
                List<Integer> ids = J.ints(J.a(n, "card_ids"));
                List<Integer> remembered = new ArrayList<>(), forgotten = new ArrayList<>();
                for (int id : ids) {
                    JsonObject mark = r.store().mineFirst("card_marks", uid, o -> J.i(o, "card_id") == id);
                    if (mark != null) (J.b(mark, "remember") ? remembered : forgotten).add(id);
                }
                if ((rem || notRem) && !((rem && !remembered.isEmpty()) || (notRem && !forgotten.isEmpty()))) continue;
                JsonObject m = r.store().get("modules", J.i(n, "module_id"));
                cards.add(J.obj("id", J.i(n, "id"), "cover", r.server.url(J.s(m, "ico")), "title", J.s(n, "name"),
                        "is_vip", J.b(m, "is_vip"), "module_id", J.i(n, "module_id"), "node_id", J.i(n, "id"),
                        "card_ids", ids, "not_remember_ids", forgotten, "remember_ids", remembered));
            }
            return J.obj("is_remember", rem, "not_remember", notRem, "popup", null, "cards", cards);
        });

        // ---- messages: broadcast (user_id 0) and personal; read marks per user ----
        s.get("/bank/sys/message/pull", r -> {
            Integer uid = r.userOrNull();
            return J.obj("unread", uid != null && !messages(r, uid).stream().allMatch(m -> isRead(r, uid, J.i(m, "id"))));
        });
        s.get("/bank/sys/message/list", r -> {
            int uid = r.uid();
            JsonArray out = new JsonArray();
            for (JsonObject m : messages(r, uid)) {
                out.add(J.obj("id", J.i(m, "id"), "title", J.s(m, "title"), "avatar", r.server.url(J.s(m, "avatar")),
                        "nick", J.s(m, "nick"), "create_at", J.dateTime(J.l(m, "create_at")), "content", J.s(m, "content"),
                        "url", J.s(m, "url").isEmpty() ? null : r.server.url(J.s(m, "url")), "is_red", isRead(r, uid, J.i(m, "id"))));
            }
            return out;
        });
        s.get("/bank/sys/message/read", r -> {
            int uid = r.uid();
            int id = r.integer("id", 0);
            for (JsonObject m : messages(r, uid))
                if ((id == 0 || J.i(m, "id") == id) && !isRead(r, uid, J.i(m, "id")))
                    r.store().add("message_reads", J.obj("user_id", uid, "message_id", J.i(m, "id")));
            return null;
        });

        s.get("/bank/user/avatar/list", r -> avatars(r, r.uid()));
        s.post("/bank/user/avatar/set", r -> {
            int uid = r.uid();
            JsonObject a = r.store().need("avatars", r.needInt("id"));
            JsonObject u = r.store().need("users", uid);
            r.store().update(() -> u.addProperty("avatar", J.s(a, "avatar")));
            return null;
        });
        s.post("/bank/user/update/nick", r -> {
            int uid = r.uid();
            String nick = r.need("nick").trim();
            if (nick.isEmpty() || nick.length() > 12) throw new SacServer.ApiError("ParamError", "昵称为1到12个字");
            JsonObject u = r.store().need("users", uid);
            r.store().update(() -> u.addProperty("nick", nick));
            return null;
        });
    }

    private static List<JsonObject> messages(Request r, int uid) {
        List<JsonObject> list = r.store().where("messages", m -> J.i(m, "user_id") == 0 || J.i(m, "user_id") == uid);
        list.sort(Comparator.comparingLong((JsonObject m) -> J.l(m, "create_at")).reversed());
        return list;
    }

    private static boolean isRead(Request r, int uid, int id) {
        return r.store().mineFirst("message_reads", uid, o -> J.i(o, "message_id") == id) != null;
    }

    private static JsonArray avatars(Request r, int uid) {
        String mine = J.s(r.store().need("users", uid), "avatar");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject a : r.store().all("avatars"))
            groups.computeIfAbsent(J.s(a, "group"), k -> new JsonArray()).add(J.obj("id", J.i(a, "id"),
                    "avatar", r.server.url(J.s(a, "avatar")), "isSelected", J.s(a, "avatar").equals(mine)));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) out.add(J.obj("group", e.getKey(), "list", e.getValue()));
        return out;
    }
}
