package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Study plan (com/soldedor/plan): the plan state of tab 1, the plan's stages and tasks, today's and past
 * tasks, the preview's reset, and the older package preview/join/quit. Plans are the seed's "plans"; a task
 * is done once the user has learned its node ("node_learn"). A user's plan is either chosen ("plan_choices",
 * made by the H5 questionnaire, which shows the preview) or joined ("plan_joins", the plan itself; "quit"
 * once left). Coupons and the plan order are in OrderEndpoints, the mini program in MineEndpoints.
 */
public final class PlanEndpoints implements Endpoints {

    /** Task resource types: the filter options and the past-task tabs. */
    private static final String[] TYPES = {"", "视频课", "练习", "卡片", "讲义"};

    @Override
    public void register(SacServer s) {
        s.get("/bank/sprintPlan/state", PlanEndpoints::state);
        s.get("/bank/sprintPlan/userState", PlanEndpoints::userState);
        s.get("/bank/sprintPlan/info", PlanEndpoints::info);
        s.get("/bank/sprintPlan/filterOptions", r -> {
            JsonArray options = J.arr(J.obj("id", 0, "name", "全部"));
            for (int t = 1; t < TYPES.length; t++) options.add(J.obj("id", t, "name", TYPES[t]));
            return J.obj("subject", J.arr(J.obj("name", "任务类型", "options", options)));
        });
        s.get("/bank/module/resourceTypes", r -> {
            JsonArray types = new JsonArray();
            for (int t = 1; t < TYPES.length; t++) types.add(J.obj("name", TYPES[t], "type", t));
            return J.obj("types", types);
        });
        s.get("/bank/sprintPlan/todayJobV2", r -> jobs(r, true, 0));
        s.get("/bank/sprintPlan/pastJob", r -> jobs(r, false, r.integer("resource_type", 0)));
        s.get("/bank/sprintPlan/quit", r -> {
            int uid = r.uid();
            r.store().removeWhere("plan_choices", o -> J.i(o, "user_id") == uid);
            return true;
        });

        s.get("/bank/package/info", PlanEndpoints::packageInfo);
        s.get("/bank/package/modules", PlanEndpoints::packageModules);
        s.post("/bank/package/join", r -> {
            int uid = r.uid();
            JsonObject p = r.store().need("plans", r.needInt("package_id"));
            int hours = Math.max(1, r.integer("hours_per_day", 1));
            long now = J.nowSec();
            r.store().update(() -> {
                for (JsonObject j : r.store().mine("plan_joins", uid, o -> !J.b(o, "quit"))) j.addProperty("quit", true);
            });
            r.store().removeWhere("plan_choices", o -> J.i(o, "user_id") == uid);
            JsonObject join = r.store().add("plan_joins", J.obj("user_id", uid, "plan_id", J.i(p, "id"),
                    "hours_per_day", hours, "create_at", now, "expire_time", now + 86400L * totalDays(p), "quit", false));
            return J.obj("u_package_id", J.i(join, "id"));
        });
        s.post("/bank/package/quit", r -> {
            int uid = r.uid();
            int id = r.integer("u_package_id", 0);
            r.store().update(() -> {
                for (JsonObject j : r.store().mine("plan_joins", uid, o -> id == 0 || J.i(o, "id") == id)) j.addProperty("quit", true);
            });
            return null;
        });
        s.get("/bank/package/userAnswer", r -> {
            r.uid();
            return new JsonArray();
        });
    }

    // ---- the user's plan ----

    private static JsonObject join(Request r) {
        Integer uid = r.userOrNull();
        return uid == null ? null : r.store().mineFirst("plan_joins", uid, o -> !J.b(o, "quit"));
    }

    private static JsonObject choice(Request r) {
        Integer uid = r.userOrNull();
        return uid == null ? null : r.store().mineFirst("plan_choices", uid, o -> true);
    }

    /** The plan named by the parameter, else the user's joined or chosen plan, else the first plan. */
    private static JsonObject plan(Request r, String param) {
        int id = r.integer(param, 0);
        if (id == 0) {
            JsonObject j = join(r), c = choice(r);
            id = j != null ? J.i(j, "plan_id") : c != null ? J.i(c, "plan_id") : J.i(r.store().all("plans").get(0), "id");
        }
        return r.store().need("plans", id);
    }

    private static int totalDays(JsonObject p) {
        int days = 0;
        for (JsonObject st : J.objs(J.a(p, "stages"))) days += J.i(st, "days");
        return days;
    }

    /** Whole days since the user joined the plan (0 on the day of joining or without a join). */
    private static int elapsed(JsonObject join) {
        return join == null ? 0 : (int) ((J.nowSec() - J.l(join, "create_at")) / 86400);
    }

    private static int leftDay(Request r, JsonObject p) {
        JsonObject j = join(r);
        boolean mine = j != null && J.i(j, "plan_id") == J.i(p, "id");
        return Math.max(0, totalDays(p) - (mine ? elapsed(j) : 0));
    }

    private static Object state(Request r) {
        JsonObject j = join(r), c = choice(r);
        int id = j != null ? J.i(j, "plan_id") : c != null ? J.i(c, "plan_id") : 0;
        JsonObject p = id == 0 ? r.store().all("plans").get(0) : r.store().need("plans", id);
        return J.obj("is_join_plan", j != null, "is_join_new_plan", j != null, "package_id", id,
                "body_pic", r.server.fileUrl("poster.png"), "answer_url", r.server.fileUrl("plan.html"),
                "btn_text", "开始制定我的计划", "is_open", true, "start_day", J.today(),
                "make_plan", J.obj("btn_txt", "立即开通", "price", J.i(p, "price"),
                        "customer_url", r.server.fileUrl("record.html"), "url", r.server.fileUrl("plan.html"),
                        "pay_url", r.server.fileUrl("pay.html") + "?plan_id=" + J.i(p, "id")),
                "plan_url", null);
    }

    private static Object userState(Request r) {
        r.uid();
        JsonObject p = plan(r, "plan_id");
        JsonObject j = join(r);
        String year = String.valueOf(LocalDate.now().getYear());
        return J.obj("is_join_plan", j != null && J.i(j, "plan_id") == J.i(p, "id"),
                "target_exam", J.obj("exam_type", J.s(p, "target_test"), "province", "全国", "year", year,
                        "remind", "目标" + J.s(p, "target_test") + J.i(p, "target_score") + "分，计划还剩" + leftDay(r, p) + "天，今天也要加油",
                        "btn_txt", null),
                "exam_situation_h5", r.server.fileUrl("record.html"), "next_plan", null);
    }

    // ---- stages and tasks ----

    private static String monthDay(int dayFromToday) {
        LocalDate d = LocalDate.now().plusDays(dayFromToday);
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    private static boolean learned(Request r, JsonObject task) {
        Integer uid = r.userOrNull();
        return uid != null && r.store().mineFirst("node_learn", uid, o -> J.i(o, "node_id") == J.i(task, "node_id")) != null;
    }

    /** A task as the plan lists it; open once its stage has started (any task of a plan not joined is open). */
    private static JsonObject task(Request r, JsonObject t, int dayFromToday, boolean open) {
        JsonObject m = r.store().need("modules", J.i(t, "module_id"));
        int nodes = Math.max(1, r.store().count("nodes", o -> J.i(o, "module_id") == J.i(m, "id")));
        boolean done = learned(r, t);
        int type = J.i(t, "resource_type");
        return J.obj("date", monthDay(dayFromToday), "ico", r.server.url(J.s(m, "ico")), "name", J.s(t, "name"),
                "resource_name", type < TYPES.length ? TYPES[type] : "", "predict_minute", J.i(m, "min") / nodes,
                "is_listen", J.b(m, "is_vip") ? 0 : 1, "is_vip", J.b(m, "is_vip") ? 1 : 0,
                "complete_rate", done ? 100f : 0f, "resource_type", type, "complete_num", done ? 1 : 0, "component_num", 1,
                "url", open ? "sadepot://sac.com/main/detail?id=" + J.i(m, "id") : null,
                "tip_title", "任务未开放", "tip_content", monthDay(dayFromToday) + "开放");
    }

    private static String subjectName(Request r, JsonObject module) {
        JsonObject sub = r.store().first("subjects", o -> J.s(o, "key").equals(J.s(module, "subject")));
        return sub == null ? "" : J.s(sub, "name");
    }

    /** Stages with their tasks grouped by module (a unit) and subject; option_id keeps one resource type. */
    private static Object info(Request r) {
        JsonObject p = plan(r, "plan_id");
        int option = r.integer("option_id", 0);
        JsonObject j = join(r);
        boolean joined = j != null && J.i(j, "plan_id") == J.i(p, "id");
        int offset = -(joined ? elapsed(j) : 0);
        JsonArray stages = new JsonArray();
        for (JsonObject st : J.objs(J.a(p, "stages"))) {
            Map<Integer, JsonArray> byModule = new LinkedHashMap<>();
            for (JsonObject t : J.objs(J.a(st, "tasks"))) {
                if (option != 0 && J.i(t, "resource_type") != option) continue;
                byModule.computeIfAbsent(J.i(t, "module_id"), k -> new JsonArray())
                        .add(task(r, t, offset, !joined || offset <= 0));
            }
            JsonArray units = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : byModule.entrySet()) {
                JsonObject m = r.store().need("modules", e.getKey());
                units.add(J.obj("id", e.getKey(), "name", J.s(m, "name"), "isExpand", false,
                        "subjects", J.arr(J.obj("subject", subjectName(r, m), "modules", e.getValue()))));
            }
            stages.add(J.obj("name", J.s(st, "name"),
                    "desc", "共" + J.i(st, "days") + "天，" + J.a(st, "tasks").size() + "个任务", "units", units));
            offset += J.i(st, "days");
        }
        return J.obj("name", J.s(p, "name"), "left_day", leftDay(r, p), "stages", stages);
    }

    /** Today's tasks (the current stage's; must-learn ones in bx_jobs) or the past stages' tasks of one type. */
    private static Object jobs(Request r, boolean today, int type) {
        r.uid();
        JsonObject p = plan(r, "plan_id");
        JsonObject j = join(r);
        int elapsed = j != null && J.i(j, "plan_id") == J.i(p, "id") ? elapsed(j) : 0;
        JsonArray bx = new JsonArray(), xx = new JsonArray(), list = new JsonArray();
        int start = 0;
        for (JsonObject st : J.objs(J.a(p, "stages"))) {
            int end = start + J.i(st, "days");
            boolean current = elapsed >= start && elapsed < end;
            boolean past = elapsed >= end;
            for (JsonObject t : J.objs(J.a(st, "tasks"))) {
                if (today ? !current : !past || J.i(t, "resource_type") != type) continue;
                JsonObject item = task(r, t, start - elapsed, true);
                JsonObject m = r.store().need("modules", J.i(t, "module_id"));
                JsonObject job = J.obj("id", J.i(t, "id"), "code", "t" + J.i(t, "id"),
                        "complete_rate", item.get("complete_rate"), "complete_num", item.get("complete_num"),
                        "component_num", item.get("component_num"), "has_homework", false, "ico", item.get("ico"),
                        "is_vip", item.get("is_vip"), "live", null, "name", J.s(t, "name"),
                        "learn_tag", J.b(t, "must") ? "必学" : "选学", "predict_minute", item.get("predict_minute"),
                        "resource_type", J.i(t, "resource_type"), "subject", subjectName(r, m),
                        "learn_node_name", J.s(m, "name"), "url", item.get("url"));
                if (!today) list.add(job);
                else (J.b(t, "must") ? bx : xx).add(job);
            }
            start = end;
        }
        return J.obj("cur_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "bx_jobs", bx, "xx_jobs", xx, "list", list);
    }

    // ---- the older package preview ----

    private static Object packageInfo(Request r) {
        JsonObject p = r.store().need("plans", r.needInt("package_id"));
        boolean essay = J.i(p, "type") == 2;
        int score = J.i(p, "target_score");
        return J.obj("advantage", J.a(p, "advantage").deepCopy(), "id", J.i(p, "id"),
                "inferior", J.a(p, "inferior").deepCopy(), "name", J.s(p, "name"), "target", J.a(p, "target").deepCopy(),
                "target_score", score, "target_score_detail", J.obj("sl", essay ? score : 0, "xc", essay ? 0 : score),
                "target_test", J.s(p, "target_test"), "type", J.i(p, "type"), "create_date", J.today());
    }

    /** The stages with their modules; the suggested time follows the hours per day asked for. */
    private static Object packageModules(Request r) {
        JsonObject p = r.store().need("plans", r.needInt("package_id"));
        int hours = Math.max(1, r.integer("hours_per_day", 1));
        JsonArray stages = new JsonArray();
        for (JsonObject st : J.objs(J.a(p, "stages"))) {
            List<Integer> ids = new ArrayList<>();
            JsonArray modules = new JsonArray();
            int minutes = 0;
            for (JsonObject t : J.objs(J.a(st, "tasks"))) {
                JsonObject m = r.store().need("modules", J.i(t, "module_id"));
                minutes += J.i(m, "min") / Math.max(1, r.store().count("nodes", o -> J.i(o, "module_id") == J.i(m, "id")));
                if (ids.contains(J.i(m, "id"))) continue;
                ids.add(J.i(m, "id"));
                modules.add(J.obj("code", "m" + J.i(m, "id"), "difficulty", "难度", "id", J.i(m, "id"),
                        "must_learn_star", (int) Math.round(J.d(m, "score")), "name", J.s(m, "name"),
                        "predict_minute", J.i(m, "min"), "study_mum", J.i(m, "learn_num"),
                        "tag_name", J.s(m, "tag_name"), "tag_ico", r.server.fileUrl("tag.png"), "tag_color", J.s(m, "tag_color")));
            }
            int days = Math.max(1, (minutes + hours * 60 - 1) / (hours * 60));
            stages.add(J.obj("name", J.s(st, "name"), "desc", J.s(st, "name") + "，共" + J.a(st, "tasks").size() + "个任务",
                    "module_count", modules.size(), "suggest_time", "每天" + hours + "小时，约" + days + "天", "modules", modules));
        }
        return J.obj("stages", stages);
    }
}
