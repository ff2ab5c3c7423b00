package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Study plans (com/soldedor/plan, tab 1). A plan (seed "plans") has stages; a stage has "days" and
 * tasks, each task pointing at a module node; task i of a stage falls on day (i % days) + 1 of that
 * stage. A user's plan day counts from the day they joined ("plan_joins"). A task is done when the
 * user has learned its node ("node_learn": user_id, module_id, node_id, time — written by the
 * course endpoints). Plans cost money: joining needs ownership, which here only an activation code
 * gives (orders stay unpaid). The persona answer (exam_status) picks the plan the preview shows.
 */
public final class PlanEndpoints implements Endpoints {
    private static final long DAY = 86400;

    @Override
    public void register(SacServer s) {
        s.get("/bank/sprintPlan/state", r -> {
            Integer uid = r.userOrNull();
            JsonObject join = uid == null ? null : activeJoin(r, uid);
            int packageId = join != null ? J.i(join, "plan_id") : uid == null ? 0 : chosenPlan(r, uid);
            JsonObject plan = packageId == 0 ? null : r.store().get("plans", packageId);
            return J.obj("is_join_plan", join != null, "is_join_new_plan", join != null, "package_id", packageId,
                    "body_pic", r.server.url("poster.png"), "answer_url", r.server.fileUrl("plan.html"),
                    "btn_text", "制定我的学习计划", "is_open", true,
                    "start_day", join == null ? "" : J.date(J.l(join, "create_at")),
                    "make_plan", makePlan(r, plan), "plan_url", null);
        });
        s.get("/bank/sprintPlan/userState", r -> {
            int uid = r.uid();
            JsonObject join = activeJoin(r, uid);
            JsonObject persona = r.store().mineFirst("persona_answers", uid, o -> true);
            int status = J.i(persona, "exam_status");
            JsonObject exam = r.store().get("exams", status);
            return J.obj("is_join_plan", join != null,
                    "target_exam", J.obj("exam_type", exam == null ? "未选择" : J.s(exam, "name"), "province", status == 2 ? "本省" : "全国",
                            "year", "2027", "remind", join == null ? "还没有加入计划" : "已坚持" + (day(join) + 1) + "天", "btn_txt", "修改目标"),
                    "exam_situation_h5", r.server.fileUrl("plan.html"),
                    "next_plan", J.obj("is_open", join == null, "start_day", J.date(J.nowSec() + DAY), "remind", "明天开始新的计划",
                            "evaluation_h5", r.server.fileUrl("plan.html")));
        });
        s.get("/bank/sprintPlan/info", r -> planInfo(r, r.store().need("plans", r.needInt("plan_id")), r.integer("option_id", 0)));
        s.get("/bank/package/main", r -> planInfo(r, r.store().need("plans", r.needInt("id")), 0));
        s.get("/bank/sprintPlan/filterOptions", r -> {
            JsonArray subjects = new JsonArray();
            int i = 1;
            for (JsonObject sj : r.store().all("subjects")) {
                JsonArray opts = J.arr(J.obj("id", i * 10, "name", "全部"));
                for (JsonObject t : r.store().all("qtypes"))
                    opts.add(J.obj("id", i * 10 + J.i(t, "resource_type"), "name", J.s(t, "name")));
                subjects.add(J.obj("name", J.s(sj, "name"), "options", opts));
                i++;
            }
            return J.obj("subject", subjects);
        });
        s.get("/bank/module/resourceTypes", r -> {
            JsonArray types = J.arr(J.obj("name", "必学", "type", 1000), J.obj("name", "选学", "type", 1001));
            for (JsonObject t : r.store().all("qtypes")) types.add(J.obj("name", J.s(t, "name"), "type", J.i(t, "resource_type")));
            return J.obj("types", types);
        });
        s.get("/bank/sprintPlan/todayJobV2", r -> {
            int uid = r.uid();
            JsonObject join = joinFor(r, uid, r.integer("plan_id", 0));
            if (join == null) return null;
            JsonObject plan = r.store().need("plans", J.i(join, "plan_id"));
            int today = day(join);
            JsonArray must = new JsonArray(), optional = new JsonArray(), all = new JsonArray();
            for (JsonObject t : tasks(plan)) {
                if (J.i(t, "plan_day") != today) continue;
                JsonObject job = todayTask(r, uid, t);
                (J.b(t, "must") ? must : optional).add(job);
                all.add(job);
            }
            return J.obj("cur_time", J.dateTime(J.nowSec()), "bx_jobs", must, "xx_jobs", optional, "list", all);
        });
        s.get("/bank/sprintPlan/pastJob", r -> {
            int uid = r.uid();
            JsonObject join = joinFor(r, uid, r.integer("plan_id", 0));
            if (join == null) return null;
            JsonObject plan = r.store().need("plans", J.i(join, "plan_id"));
            int type = r.integer("resource_type", 0);
            int today = day(join);
            JsonArray list = new JsonArray();
            for (JsonObject t : tasks(plan))
                if (J.i(t, "plan_day") < today && (type == 0 || J.i(t, "resource_type") == type)) list.add(todayTask(r, uid, t));
            return J.obj("cur_time", J.dateTime(J.nowSec()), "bx_jobs", new JsonArray(), "xx_jobs", new JsonArray(), "list", list);
        });
        s.get("/bank/sprintPlan/quit", r -> {
            int uid = r.uid();
            quit(r, uid, o -> true);
            return true;
        });

        // ---- the older "package" flow ----
        s.get("/bank/package/info", r -> {
            JsonObject p = r.store().need("plans", r.needInt("package_id"));
            int hours = r.integer("hours_per_day", 1);
            Integer uid = r.userOrNull();
            JsonObject join = uid == null ? null : r.store().mineFirst("plan_joins", uid, o -> J.i(o, "plan_id") == J.i(p, "id"));
            return J.obj("advantage", J.a(p, "advantage"), "id", J.i(p, "id"), "inferior", J.a(p, "inferior"), "name", J.s(p, "name"),
                    "target", J.a(p, "target"), "target_score", J.i(p, "target_score") + 5 * (hours - 1),
                    "target_score_detail", J.obj("xc", J.i(p, "target_score") + 5 * (hours - 1), "sl", J.i(p, "target_score")),
                    "target_test", J.s(p, "target_test"), "type", J.i(p, "type"),
                    "create_date", join == null ? J.today() : J.date(J.l(join, "create_at")));
        });
        s.get("/bank/package/modules", r -> {
            JsonObject p = r.store().need("plans", r.needInt("package_id"));
            int hours = Math.max(1, r.integer("hours_per_day", 1));
            JsonArray stages = new JsonArray();
            for (JsonObject st : J.objs(J.a(p, "stages"))) {
                JsonArray mods = new JsonArray();
                int minutes = 0;
                for (JsonObject t : J.objs(J.a(st, "tasks"))) {
                    JsonObject m = r.store().get("modules", J.i(t, "module_id"));
                    if (m == null) continue;
                    minutes += J.i(m, "min");
                    mods.add(J.obj("code", String.valueOf(J.i(m, "id")), "difficulty", "中等", "id", J.i(m, "id"),
                            "must_learn_star", J.b(t, "must") ? 5 : 3, "name", J.s(t, "name"), "predict_minute", J.i(m, "min"),
                            "study_mum", StartEndpoints.learnNum(r, m), "tag_name", J.s(m, "tag_name"),
                            "tag_ico", r.server.url("tag.png"), "tag_color", J.s(m, "tag_color")));
                }
                stages.add(J.obj("name", J.s(st, "name"), "desc", J.s(st, "name"), "module_count", mods.size(),
                        "suggest_time", Math.max(1, Math.round(minutes / 60f / hours)) + "天", "list", mods));
            }
            return J.obj("stages", stages);
        });
        s.post("/bank/package/join", r -> {
            int uid = r.uid();
            JsonObject p = r.store().need("plans", r.needInt("package_id"));
            JsonObject j = join(r, uid, p, r.integer("hours_per_day", 1));
            return J.obj("u_package_id", J.i(j, "id"));
        });
        s.post("/bank/package/quit", r -> {
            int uid = r.uid();
            int id = r.needInt("u_package_id");
            if (quit(r, uid, o -> J.i(o, "id") == id) == 0) throw new SacServer.ApiError("NotFound", "没有加入这个计划");
            return true;
        });
        s.get("/bank/package/userAnswer", r -> {
            int uid = r.uid();
            JsonObject a = r.store().mineFirst("persona_answers", uid, o -> true);
            if (a == null) return null;
            JsonArray out = new JsonArray();
            for (JsonObject q : r.store().all("persona_questions")) {
                int v = J.i(a, J.s(q, "key"));
                String label = "";
                for (JsonObject o : J.objs(J.a(q, "options"))) if (J.i(o, "value") == v) label = J.s(o, "label");
                out.add(J.obj("question", J.s(q, "stem"), "answer", label));
            }
            return out;
        });
    }

    /** Joins a plan the user owns (bought or granted by an activation code); one active plan at a time. */
    static JsonObject join(Request r, int uid, JsonObject plan, int hours) {
        int pid = J.i(plan, "id");
        boolean owned = J.i(plan, "price") == 0 || r.store().mineFirst("plan_owned", uid, o -> J.i(o, "plan_id") == pid) != null;
        if (!owned) throw new SacServer.ApiError("NeedBuy", "请先购买该计划");
        quit(r, uid, o -> J.i(o, "plan_id") != pid);
        JsonObject j = r.store().mineFirst("plan_joins", uid, o -> J.i(o, "plan_id") == pid && !J.b(o, "quit"));
        if (j != null) return j;
        return r.store().add("plan_joins", J.obj("user_id", uid, "plan_id", pid, "hours_per_day", hours, "quit", false,
                "create_at", J.nowSec(), "expire_time", J.nowSec() + 365 * DAY));
    }

    private static int quit(Request r, int uid, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> js = r.store().mine("plan_joins", uid, o -> !J.b(o, "quit") && which.test(o));
        r.store().update(() -> js.forEach(o -> o.addProperty("quit", true)));
        return js.size();
    }

    static JsonObject activeJoin(Request r, int uid) {
        return r.store().mineFirst("plan_joins", uid, o -> !J.b(o, "quit"));
    }

    private static JsonObject joinFor(Request r, int uid, int planId) {
        return r.store().mineFirst("plan_joins", uid, o -> !J.b(o, "quit") && (planId == 0 || J.i(o, "plan_id") == planId));
    }

    /** The plan matching the user's persona answer (plans carry the exam_status they suit). */
    private static int chosenPlan(Request r, int uid) {
        JsonObject a = r.store().mineFirst("persona_answers", uid, o -> true);
        if (a == null) return 0;
        JsonObject p = r.store().first("plans", o -> J.i(o, "exam_status") == J.i(a, "exam_status"));
        return p == null ? 0 : J.i(p, "id");
    }

    /** Day index (0 = join day) of the user's plan. */
    private static int day(JsonObject join) {
        return (int) ((J.nowSec() - J.l(join, "create_at")) / DAY);
    }

    /** The plan's tasks in order, each copied with its stage and plan_day (0-based, from the join day). */
    static List<JsonObject> tasks(JsonObject plan) {
        List<JsonObject> out = new ArrayList<>();
        int offset = 0;
        for (JsonObject st : J.objs(J.a(plan, "stages"))) {
            int days = Math.max(1, J.i(st, "days"));
            int i = 0;
            for (JsonObject t : J.objs(J.a(st, "tasks")))
                out.add(J.with(t, "stage", J.s(st, "name"), "stage_day", i % days + 1, "plan_day", offset + i++ % days));
            offset += days;
        }
        return out;
    }

    private static boolean done(Request r, int uid, JsonObject t) {
        return r.store().mineFirst("node_learn", uid, o -> J.i(o, "node_id") == J.i(t, "node_id")) != null;
    }

    static String taskUrl(JsonObject t) {
        int mid = J.i(t, "module_id");
        switch (J.i(t, "resource_type")) {
            case 1: return "sadepot://sac.com/module/main?module_id=" + mid;
            case 2: return "sadepot://sac.com/module/exercise/list?id=" + mid + "&type=2";
            case 3: return "sadepot://sac.com/module/card/main?module_id=" + mid;
            case 4: return "sadepot://sac.com/module/pdf/main?id=" + mid;
            default: return "sadepot://sac.com/main/detail?id=" + mid;
        }
    }

    private static JsonObject todayTask(Request r, int uid, JsonObject t) {
        JsonObject m = r.store().get("modules", J.i(t, "module_id"));
        JsonObject n = r.store().get("nodes", J.i(t, "node_id"));
        boolean done = done(r, uid, t);
        return J.obj("id", J.i(t, "id"), "code", String.valueOf(J.i(t, "node_id")), "complete_rate", done ? 100f : 0f,
                "complete_num", done ? 1 : 0, "component_num", 1, "has_homework", J.s(n, "type").equals("choice"),
                "ico", r.server.url(J.s(m, "ico")), "is_vip", J.b(m, "is_vip") ? 1 : 0, "live", null, "name", J.s(t, "name"),
                "learn_tag", done ? "已完成" : J.b(t, "must") ? "必学" : "选学", "predict_minute", Math.max(5, J.i(m, "min") / 3),
                "resource_type", J.i(t, "resource_type"), "subject", J.s(MainEndpoints.subject(r, J.s(m, "subject")), "name"),
                "learn_node_name", J.s(n, "name"), "url", taskUrl(t));
    }

    /** PlanDetailInfo: stages → days (units) → subjects → tasks, with the user's completion; option_id filters by subject/type. */
    private static JsonObject planInfo(Request r, JsonObject plan, int optionId) {
        Integer uid = r.userOrNull();
        JsonObject join = uid == null ? null : r.store().mineFirst("plan_joins", uid, o -> J.i(o, "plan_id") == J.i(plan, "id") && !J.b(o, "quit"));
        long start = join == null ? J.nowSec() : J.l(join, "create_at");
        String subjectFilter = null;
        int typeFilter = 0;
        if (optionId > 0) {
            List<JsonObject> subjects = r.store().all("subjects");
            int si = optionId / 10 - 1;
            if (si >= 0 && si < subjects.size()) subjectFilter = J.s(subjects.get(si), "key");
            typeFilter = optionId % 10;
        }
        Map<String, Map<Integer, Map<String, JsonArray>>> byStage = new LinkedHashMap<>();
        Map<String, Integer> stageDays = new LinkedHashMap<>();
        for (JsonObject t : tasks(plan)) {
            JsonObject m = r.store().get("modules", J.i(t, "module_id"));
            if (m == null) continue;
            if (subjectFilter != null && !subjectFilter.equals(J.s(m, "subject"))) continue;
            if (typeFilter > 0 && typeFilter != J.i(t, "resource_type")) continue;
            boolean done = uid != null && done(r, uid, t);
            JsonObject n = r.store().get("nodes", J.i(t, "node_id"));
            JsonObject item = J.obj("date", J.date(start + J.i(t, "plan_day") * DAY), "ico", r.server.url(J.s(m, "ico")),
                    "name", J.s(t, "name"), "resource_name", MainEndpoints.typeName(J.s(n, "type")),
                    "predict_minute", Math.max(5, J.i(m, "min") / 3), "is_listen", J.i(t, "resource_type") == 1,
                    "is_vip", J.b(m, "is_vip"), "complete_rate", done ? 100f : 0f, "resource_type", J.i(t, "resource_type"),
                    "complete_num", done ? 1 : 0, "component_num", 1, "url", taskUrl(t),
                    "tip_title", J.b(t, "must") ? "必学任务" : "选学任务", "tip_content", J.s(m, "recommend"));
            stageDays.merge(J.s(t, "stage"), J.i(t, "plan_day"), Math::min);
            byStage.computeIfAbsent(J.s(t, "stage"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(J.i(t, "stage_day"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(J.s(MainEndpoints.subject(r, J.s(m, "subject")), "name"), k -> new JsonArray()).add(item);
        }
        JsonArray stages = new JsonArray();
        for (JsonObject st : J.objs(J.a(plan, "stages"))) {
            Map<Integer, Map<String, JsonArray>> days = byStage.getOrDefault(J.s(st, "name"), Map.of());
            JsonArray units = new JsonArray();
            for (Map.Entry<Integer, Map<String, JsonArray>> d : days.entrySet()) {
                JsonArray subjects = new JsonArray();
                for (Map.Entry<String, JsonArray> e : d.getValue().entrySet()) subjects.add(J.obj("subject", e.getKey(), "modules", e.getValue()));
                units.add(J.obj("id", J.i(st, "id") * 100 + d.getKey(), "name", "第" + d.getKey() + "天", "isExpand", false, "subjects", subjects));
            }
            stages.add(J.obj("name", J.s(st, "name"), "desc", J.i(st, "days") + "天", "units", units));
        }
        int total = 0;
        for (JsonObject st : J.objs(J.a(plan, "stages"))) total += Math.max(1, J.i(st, "days"));
        int left = join == null ? total : Math.max(0, total - day(join));
        return J.obj("name", J.s(plan, "name"), "left_day", left, "stages", stages);
    }

    private static JsonObject makePlan(Request r, JsonObject plan) {
        return J.obj("btn_txt", plan == null ? "制定计划" : "立即购买 ￥" + J.i(plan, "price"), "price", plan == null ? 0 : J.i(plan, "price"),
                "customer_url", "", "url", r.server.fileUrl("plan.html"), "pay_url", r.server.fileUrl("pay.html"));
    }
}
