package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Study plan (com/soldedor/plan): plan state, the plan and its stages, today's and past tasks, the coupon,
 * order confirmation and order creation (orders stay unpaid), and the older package preview/join/quit.
 * The plans come from server-data/plan.json. A user's plan is a record in "plan_users"
 * {user_id, package_id, joined, hours_per_day}: none is the start screen, one not joined is the preview,
 * a joined one is the plan itself. The H5 questionnaire (plan.html) is where a device picks the package;
 * here a record is added to the store for that.
 */
public final class PlanEndpoints implements Endpoints {

    private JsonObject data;

    @Override
    public void register(SacServer s) {
        try {
            byte[] b = SacServer.readData("plan.json");
            if (b == null) throw new IOException("sacserver: server-data/plan.json not found");
            data = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        s.get("/bank/sprintPlan/state", this::state);
        s.get("/bank/sprintPlan/userState", this::userState);
        s.get("/bank/sprintPlan/info", this::info);
        s.get("/bank/sprintPlan/filterOptions", r -> J.obj("subject", data.get("filter_options").deepCopy()));
        s.get("/bank/module/resourceTypes", r -> J.obj("types", data.get("resource_types").deepCopy()));
        s.get("/bank/sprintPlan/todayJobV2", r -> jobs(r, true, 0));
        s.get("/bank/sprintPlan/pastJob", r -> jobs(r, false, r.integer("resource_type", 0)));
        s.get("/bank/sprintPlan/quit", r -> {
            int uid = r.uid();
            r.store().removeWhere("plan_users", o -> J.i(o, "user_id") == uid);
            return true;
        });

        s.get("/bank/coupon/isReceive", this::isReceive);
        s.get("/bank/coupon/get/flash", this::getCoupon);

        s.post("/bank/order/course/confirm", this::confirm);
        s.post("/bank/order/course/new", this::newOrder);
        s.get("/bank/sys/wx/getMini", r -> {
            JsonObject mini = r.store().config("wx_mini").getAsJsonObject();
            return J.obj("desc", "添加学习顾问，领取学习资料", "ewm", r.server.fileUrl("poster.png"),
                    "path", J.s(mini, "path"), "user_name", J.s(mini, "user_name"), "wx_app_id", J.s(mini, "wx_app_id"));
        });

        s.get("/bank/package/info", this::packageInfo);
        s.get("/bank/package/modules", this::packageModules);
        s.post("/bank/package/join", r -> {
            int uid = r.uid();
            JsonObject p = pack(r.needInt("package_id"));
            int hours = Math.max(1, r.integer("hours_per_day", 1));
            r.store().removeWhere("plan_users", o -> J.i(o, "user_id") == uid);
            JsonObject rec = r.store().add("plan_users", J.obj("user_id", uid, "package_id", J.i(p, "id"),
                    "joined", true, "hours_per_day", hours));
            return J.obj("u_package_id", J.i(rec, "id"));
        });
        s.post("/bank/package/quit", r -> {
            int uid = r.uid();
            int id = r.integer("u_package_id", 0);
            r.store().removeWhere("plan_users", o -> J.i(o, "user_id") == uid && (id == 0 || J.i(o, "id") == id));
            return null;
        });
        s.get("/bank/package/userAnswer", r -> {
            r.uid();
            return new JsonArray();
        });
    }

    // ---- plan state ----

    private JsonObject record(Request r) {
        Integer uid = r.userOrNull();
        return uid == null ? null : r.store().mineFirst("plan_users", uid, o -> true);
    }

    private JsonObject pack(int id) {
        for (JsonObject p : J.objs(data.getAsJsonArray("packages"))) if (J.i(p, "id") == id) return p;
        throw new SacServer.ApiError("NotFound", "计划 " + id + " 不存在");
    }

    /** The user's package, or the first one for a user without a plan. */
    private JsonObject packOf(Request r, String param) {
        int id = r.integer(param, 0);
        if (id > 0) return pack(id);
        JsonObject rec = record(r);
        return pack(rec == null ? J.i(data.getAsJsonArray("packages").get(0).getAsJsonObject(), "id") : J.i(rec, "package_id"));
    }

    private Object state(Request r) {
        JsonObject rec = record(r);
        JsonObject start = data.getAsJsonObject("start");
        JsonObject p = rec == null ? data.getAsJsonArray("packages").get(0).getAsJsonObject() : pack(J.i(rec, "package_id"));
        boolean joined = rec != null && J.b(rec, "joined");
        return J.obj("is_join_plan", joined, "is_join_new_plan", joined,
                "package_id", rec == null ? 0 : J.i(rec, "package_id"),
                "body_pic", r.server.fileUrl(J.s(start, "body_pic")),
                "answer_url", r.server.fileUrl(J.s(start, "answer")),
                "btn_text", J.s(start, "btn_text"), "is_open", true, "start_day", J.today(),
                "make_plan", J.obj("btn_txt", J.s(start, "btn_txt"), "price", J.i(p, "price"),
                        "customer_url", r.server.fileUrl(J.s(start, "customer")),
                        "url", r.server.fileUrl(J.s(start, "answer")),
                        "pay_url", r.server.fileUrl(J.s(start, "pay")) + "?package_id=" + J.i(p, "id")),
                "plan_url", null);
    }

    private static int leftDay(JsonObject p) {
        long d = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(J.s(p, "exam_date")));
        return (int) Math.max(0, d);
    }

    private Object userState(Request r) {
        r.uid();
        JsonObject rec = record(r);
        JsonObject p = packOf(r, "plan_id");
        String remind = "距离" + J.s(p, "year") + J.s(p, "exam_type") + "还有" + leftDay(p) + "天，按计划每天学一点";
        return J.obj("is_join_plan", rec != null && J.b(rec, "joined"),
                "target_exam", J.obj("exam_type", J.s(p, "exam_type"), "province", J.s(p, "province"),
                        "year", J.s(p, "year"), "remind", remind, "btn_txt", null),
                "exam_situation_h5", r.server.fileUrl(J.s(data.getAsJsonObject("start"), "situation")),
                "next_plan", null);
    }

    // ---- the plan: stages, units, subjects, modules ----

    private static String monthDay(int day) {
        LocalDate d = LocalDate.now().plusDays(day);
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    private int done(Request r, int moduleId) {
        Integer uid = r.userOrNull();
        JsonObject p = uid == null ? null : r.store().mineFirst("plan_progress", uid, o -> J.i(o, "module_id") == moduleId);
        return p == null ? 0 : J.i(p, "complete_num");
    }

    private JsonObject module(Request r, JsonObject m) {
        int total = Math.max(1, J.i(m, "component_num"));
        int num = Math.min(total, done(r, J.i(m, "id")));
        int day = J.i(m, "day");
        boolean open = day <= 0;
        return J.obj("date", monthDay(day), "ico", r.server.fileUrl("module.png"), "name", J.s(m, "name"),
                "resource_name", J.s(m, "resource_name"), "predict_minute", J.i(m, "predict_minute"),
                "is_listen", J.i(m, "is_listen"), "is_vip", J.i(m, "is_vip"),
                "complete_rate", num * 100f / total, "resource_type", J.i(m, "resource_type"),
                "complete_num", num, "component_num", total,
                "url", open ? r.server.fileUrl("record.html") + "?module_id=" + J.i(m, "id") : null,
                "tip_title", "模块建设中", "tip_content", monthDay(day) + "开放");
    }

    private Object info(Request r) {
        JsonObject p = packOf(r, "plan_id");
        int option = r.integer("option_id", 0);
        JsonArray stages = new JsonArray();
        for (JsonObject st : J.objs(J.a(p, "stages"))) {
            JsonArray units = new JsonArray();
            for (JsonObject u : J.objs(J.a(st, "units"))) {
                JsonArray subjects = new JsonArray();
                for (JsonObject sub : J.objs(J.a(u, "subjects"))) {
                    JsonArray modules = new JsonArray();
                    for (JsonObject m : J.objs(J.a(sub, "modules")))
                        if (option == 0 || J.i(m, "option") == option) modules.add(module(r, m));
                    if (modules.size() > 0) subjects.add(J.obj("subject", J.s(sub, "subject"), "modules", modules));
                }
                if (subjects.size() > 0)
                    units.add(J.obj("id", J.i(u, "id"), "name", J.s(u, "name"), "isExpand", false, "subjects", subjects));
            }
            stages.add(J.obj("name", J.s(st, "name"), "desc", J.s(st, "desc"), "units", units));
        }
        return J.obj("name", J.s(p, "name"), "left_day", leftDay(p), "stages", stages);
    }

    private static List<JsonObject> allModules(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : J.objs(J.a(p, "stages")))
            for (JsonObject u : J.objs(J.a(st, "units")))
                for (JsonObject sub : J.objs(J.a(u, "subjects")))
                    for (JsonObject m : J.objs(J.a(sub, "modules"))) out.add(J.with(m, "subject", J.s(sub, "subject"), "unit", J.s(u, "name")));
        return out;
    }

    /** Today's jobs (must-learn in bx_jobs, the rest in xx_jobs) or the past jobs of one resource type. */
    private Object jobs(Request r, boolean today, int type) {
        r.uid();
        JsonObject p = packOf(r, "plan_id");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonArray bx = new JsonArray(), xx = new JsonArray(), list = new JsonArray();
        for (JsonObject m : allModules(p)) {
            int day = J.i(m, "day");
            if (today ? day != 0 : (day >= 0 || J.i(m, "resource_type") != type)) continue;
            JsonObject mod = module(r, m);
            boolean must = J.i(m, "star") >= 3;
            JsonObject live = J.b(m, "live") ? J.obj("id", J.i(m, "id"), "title", J.s(m, "name"),
                    "start_time", f.format(new Date(now + day * 86400000L - 1800000L)),
                    "end_time", f.format(new Date(now + day * 86400000L + 3600000L)), "liveStatus", 0) : null;
            JsonObject job = J.obj("id", J.i(m, "id"), "code", "m" + J.i(m, "id"),
                    "complete_rate", mod.get("complete_rate"), "complete_num", mod.get("complete_num"),
                    "component_num", mod.get("component_num"), "has_homework", live != null,
                    "ico", mod.get("ico"), "is_vip", J.i(m, "is_vip"), "live", live, "name", J.s(m, "name"),
                    "learn_tag", must ? "必学" : "选学", "predict_minute", J.i(m, "predict_minute"),
                    "resource_type", J.i(m, "resource_type"), "subject", J.s(m, "subject"),
                    "learn_node_name", J.s(m, "unit"), "url", mod.get("url"));
            if (!today) list.add(job);
            else if (must) bx.add(job);
            else xx.add(job);
        }
        return J.obj("cur_time", f.format(new Date(now)), "bx_jobs", bx, "xx_jobs", xx, "list", list);
    }

    // ---- coupon ----

    private JsonObject myCoupon(Request r, int uid) {
        return r.store().mineFirst("plan_coupons", uid, o -> true);
    }

    private Object isReceive(Request r) {
        Integer uid = r.userOrNull();
        if (uid == null) return null;
        JsonObject c = data.getAsJsonObject("coupon");
        JsonObject mine = myCoupon(r, uid);
        long left = mine == null ? 0 : Math.max(0, J.l(mine, "expire_time") - J.nowSec());
        return J.obj("tag", J.s(c, "tag"), "is_receive", mine != null, "left_time", left, "cent", J.i(c, "value"));
    }

    private Object getCoupon(Request r) {
        int uid = r.uid();
        JsonObject c = data.getAsJsonObject("coupon");
        if (!J.s(c, "tag").equals(r.str("tag", J.s(c, "tag"))))
            throw new SacServer.ApiError("NotFound", "优惠券不存在");
        JsonObject mine = myCoupon(r, uid);
        boolean fresh = mine == null;
        if (fresh) {
            mine = r.store().add("plan_coupons", J.obj("user_id", uid, "name", J.s(c, "name"), "value", J.i(c, "value"),
                    "expire_time", J.nowSec() + 86400L * J.i(c, "valid_days"), "used", false));
        }
        return J.obj("coupon", J.obj("expire_num", J.i(c, "valid_days"), "expire_unit", "天",
                        "expire_time", J.l(mine, "expire_time"), "name", J.s(mine, "name"), "value", J.i(mine, "value")),
                "msg", fresh ? "领取成功" : "已领取过该优惠券", "success", fresh);
    }

    // ---- order (stays unpaid) ----

    private List<JsonObject> usableCoupons(Request r, int uid) {
        long now = J.nowSec();
        return r.store().mine("plan_coupons", uid, o -> !J.b(o, "used") && J.l(o, "expire_time") > now);
    }

    private Object confirm(Request r) {
        int uid = r.uid();
        JsonObject p = pack(r.needInt("id"));
        JsonArray coupons = new JsonArray();
        JsonArray hit = new JsonArray();
        int best = 0;
        for (JsonObject c : usableCoupons(r, uid)) {
            coupons.add(J.obj("id", J.i(c, "id"), "name", J.s(c, "name"), "value", J.i(c, "value"),
                    "expire_at", J.dateTime(J.l(c, "expire_time")), "stackable", false, "can_use", true, "checked", false));
            if (J.i(c, "value") > best) {
                best = J.i(c, "value");
                hit = J.arr(J.i(c, "id"));
            }
        }
        int price = J.i(p, "price");
        return J.obj("agreement", data.get("agreement").deepCopy(), "coupons", coupons,
                "expire_date", J.s(p, "expire_date"),
                "pack", J.obj("desc", J.s(p, "desc"), "name", J.s(p, "name"), "price", price),
                "hit_coupon", hit, "hit_coupon_value", best, "total", Math.max(0, price - best), "use_coupon_money", best);
    }

    private Object newOrder(Request r) {
        int uid = r.uid();
        JsonObject p = pack(r.needInt("id"));
        int off = 0;
        JsonArray ids = new JsonArray();
        for (String s : r.str("coupon_ids").split(",")) {
            if (s.trim().isEmpty()) continue;
            int id = Integer.parseInt(s.trim());
            JsonObject c = null;
            for (JsonObject o : usableCoupons(r, uid)) if (J.i(o, "id") == id) c = o;
            if (c == null) throw new SacServer.ApiError("CouponError", "优惠券不可用");
            off += J.i(c, "value");
            ids.add(id);
        }
        JsonObject order = r.store().add("plan_orders", J.obj("user_id", uid, "package_id", J.i(p, "id"),
                "remark", r.str("remark"), "coupon_ids", ids, "total", Math.max(0, J.i(p, "price") - off),
                "status", "unpaid", "create_at", J.nowSec()));
        return J.obj("order_id", J.i(order, "id"));
    }

    // ---- the older package preview ----

    private Object packageInfo(Request r) {
        JsonObject p = pack(r.needInt("package_id"));
        return J.obj("advantage", J.a(p, "advantage").deepCopy(), "id", J.i(p, "id"),
                "inferior", J.a(p, "inferior").deepCopy(), "name", J.s(p, "name"), "target", J.a(p, "target").deepCopy(),
                "target_score", J.i(p, "target_score"),
                "target_score_detail", J.obj("sl", J.i(p, "sl"), "xc", J.i(p, "xc")),
                "target_test", J.s(p, "exam_type"), "type", 1, "create_date", J.today());
    }

    private Object packageModules(Request r) {
        JsonObject p = pack(r.needInt("package_id"));
        int hours = Math.max(1, r.integer("hours_per_day", 1));
        JsonArray stages = new JsonArray();
        for (JsonObject st : J.objs(J.a(p, "stages"))) {
            JsonArray modules = new JsonArray();
            int minutes = 0;
            for (JsonObject u : J.objs(J.a(st, "units")))
                for (JsonObject sub : J.objs(J.a(u, "subjects")))
                    for (JsonObject m : J.objs(J.a(sub, "modules"))) {
                        minutes += J.i(m, "predict_minute");
                        modules.add(J.obj("code", "m" + J.i(m, "id"), "difficulty", J.s(m, "difficulty"), "id", J.i(m, "id"),
                                "must_learn_star", J.i(m, "star"), "name", J.s(m, "name"),
                                "predict_minute", J.i(m, "predict_minute"), "study_mum", J.i(m, "study_num"),
                                "tag_name", J.s(m, "tag_name"), "tag_ico", r.server.fileUrl("tag.png"),
                                "tag_color", J.s(m, "tag_color")));
                    }
            int days = (minutes + hours * 60 - 1) / (hours * 60);
            stages.add(J.obj("name", J.s(st, "name"), "desc", J.s(st, "desc"), "module_count", modules.size(),
                    "suggest_time", "每天" + hours + "小时，约" + days + "天", "modules", modules));
        }
        return J.obj("stages", stages);
    }
}
