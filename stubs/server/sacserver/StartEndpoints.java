package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The start chain: splash (upgrade, patch, ads, survey), onboarding persona and source survey, and
 * the home feed (/bank/index/module, /bank/activity/dna/top).
 */
public final class StartEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        // AppInfo and UpgradeInfo read the same call. No review mode: review_version is never the current one.
        s.get("/bank/sys/upgrade", r -> {
            String cur = r.str("version", r.header("version") != null ? r.header("version") : r.store().configStr("app_version", "1.0.56"));
            Integer uid = r.userOrNull();
            String device = uid == null && r.header("device") != null ? r.header("device") : "";
            boolean answered = uid != null ? r.store().mineFirst("persona_answers", uid, o -> true) != null
                    : !device.isEmpty() && r.store().first("persona_answers", o -> J.i(o, "user_id") == 0 && J.s(o, "device").equals(device)) != null;
            byte[] apk = SacServer.readData("files/sac.apk");
            return J.obj("cur_version", cur,
                    "review_version", r.store().configStr("review_version", ""),
                    "is_answer", answered,
                    "latest_version", r.store().configStr("latest_version", cur),
                    "apk_url", r.server.fileUrl("sac.apk"),
                    "apk_md5", apk == null ? null : md5(apk),
                    "apk_size", apk == null ? 0 : apk.length,
                    "content", r.store().configStr("upgrade_content", ""),
                    "force", false);
        });
        // No hot patch is published: empty patch and md5 make the app clean any old patch.
        s.get("/bank/sys/patch", r -> J.obj("patch", null, "md5", null));
        // The splash ad: the seed's first "ads" row of place "start" (an image); no popup.
        s.get("/bank/index/pushAds", r -> {
            JsonObject a = r.store().first("ads", o -> J.s(o, "place").equals("start"));
            return J.obj("popup", null, "start", a == null ? null : J.obj("id", J.i(a, "id"), "type", 0, "title", J.s(a, "title"),
                    "img_url", r.server.url(J.s(a, "img")), "video_url", null, "url", r.server.url(J.s(a, "url")), "duration", J.i(a, "duration")));
        });

        s.get("/bank/satisfactionAsk/questions", r -> {
            Integer uid = r.userOrNull();
            boolean answered = uid != null && r.store().mineFirst("survey_answers", uid, o -> true) != null;
            JsonArray qs = new JsonArray();
            for (JsonObject q : r.store().all("survey_questions")) qs.add(J.with(q, "answer", 0));
            return J.obj("can_pop", uid != null && !answered, "questions", qs);
        });
        s.post("/bank/satisfactionAsk/saveAnswer", r -> {
            int uid = r.uid();
            r.store().removeWhere("survey_answers", o -> J.i(o, "user_id") == uid);
            return r.store().add("survey_answers", J.obj("user_id", uid,
                    "rich_star", r.integer("rich_star", 0), "efficient_star", r.integer("efficient_star", 0),
                    "will_use_26", r.bool("will_use_26", false), "anonymous", r.bool("anonymous", false),
                    "create_at", J.nowSec()));
        });

        s.get("/bank/plan26/preAsk", r -> {
            JsonObject cfg = r.store().config("persona").getAsJsonObject();
            JsonArray qs = new JsonArray();
            for (JsonObject q : r.store().all("persona_questions")) {
                JsonObject c = q.deepCopy();
                for (JsonObject o : J.objs(J.a(c, "options"))) o.addProperty("ico", r.server.url(J.s(o, "ico")));
                qs.add(c);
            }
            return J.obj("questions", qs,
                    "h5", r.server.fileUrl(J.s(cfg, "h5")), "ico", r.server.fileUrl(J.s(cfg, "ico")));
        });
        s.post("/bank/plan26/savePreAsk", r -> {
            // a guest (login skipped) answers too: kept by the device id the app sends (user_id 0)
            String device = r.userOrNull() == null && r.header("device") != null ? r.header("device") : "";
            int uid = device.isEmpty() ? r.uid() : 0;
            int status = r.needInt("exam_status");
            int num = r.integer("exam_num", 0);
            r.store().removeWhere("persona_answers", o -> J.i(o, "user_id") == uid && J.s(o, "device").equals(device));
            r.store().add("persona_answers", J.obj("user_id", uid, "device", device, "exam_status", status, "exam_num", num));
            JsonObject cfg = r.store().config("persona").getAsJsonObject();
            return J.obj("h5", r.server.fileUrl(J.s(cfg, "h5")) + "?exam_status=" + status + "&exam_num=" + num,
                    "ico", r.server.fileUrl(J.s(cfg, "ico")));
        });

        s.get("/bank/user/source/get", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : r.store().all("user_sources")) list.add(J.with(o, "isSelected", false));
            return J.obj("number", r.store().count("source_answers", o -> true) + r.store().all("users").size(),
                    "source_list", list);
        });
        s.post("/bank/user/source/submit", r -> {
            int uid = r.uid();
            r.store().need("user_sources", r.needInt("id"));
            r.store().removeWhere("source_answers", o -> J.i(o, "user_id") == uid);
            r.store().add("source_answers", J.obj("user_id", uid, "source_id", r.integer("id", 0)));
            return null;
        });

        s.get("/bank/index/module", StartEndpoints::mainModule);
        s.get("/bank/activity/dna/top", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : r.store().all("dna_videos")) {
                if (!J.b(v, "top")) continue;
                int views = J.i(v, "view_num") + r.store().count("dna_views", o -> J.i(o, "question_id") == J.i(v, "id"));
                out.add(J.obj("id", J.i(v, "id"), "name", J.s(v, "name"), "ico", r.server.url(J.s(v, "ico")),
                        "type", J.s(v, "type"), "vid", J.s(v, "vid"), "view_num", views));
            }
            return out;
        });
        s.post("/bank/user/task/finish", r -> {
            int uid = r.uid();
            JsonObject task = r.store().need("tasks", r.needInt("task_id"));
            int status = taskStatus(r, uid, task);
            if (status == -1) throw new SacServer.ApiError("TaskUndone", "任务还未完成");
            if (status == 1) throw new SacServer.ApiError("TaskReceived", "奖励已领取");
            r.store().add("task_done", J.obj("user_id", uid, "task_id", J.i(task, "id")));
            JsonObject coupon = r.store().get("coupons", J.i(task, "coupon_id"));
            if (coupon != null) OrderEndpoints.giveCoupon(r, uid, coupon);
            return null;
        });
    }

    /** sac.entry.MainModule: search word, shortcut/welfare tiles, ads, series, tasks, module groups. */
    static JsonObject mainModule(Request r) {
        Integer uid = r.userOrNull();
        Store st = r.store();
        JsonArray groups = MainEndpoints.groups(r, m -> true);
        JsonArray series = new JsonArray();
        for (JsonObject cate : st.all("series_cates")) {
            JsonArray items = new JsonArray();
            for (JsonObject se : st.where("series", o -> J.i(o, "cate_id") == J.i(cate, "id")))
                items.add(MainEndpoints.seriesItem(r, se, cate, uid));
            if (items.size() > 0) series.add(J.obj("name", J.s(cate, "name"), "list", items));
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject t : st.all("tasks")) {
            int status = uid == null ? -1 : taskStatus(r, uid, t);
            tasks.add(J.obj("id", J.i(t, "id"), "name", J.s(t, "name"), "desc", J.s(t, "desc"),
                    "money", J.s(t, "money"), "exp_day", J.i(t, "exp_day"), "status", status,
                    "btn_name", status == -1 ? "去完成" : status == 0 ? "领取" : "已领取", "isSelected", false));
        }
        String packageName = "";
        if (uid != null) {
            JsonObject join = st.mineFirst("plan_users", uid, o -> J.b(o, "joined"));
            if (join != null) packageName = packageName(J.i(join, "package_id"));
        }
        return J.obj("module", groups, "new_module", new JsonArray(), "series", series,
                "star_module", new JsonArray(), "task", tasks, "ad", J.map(st.where("ads", o -> J.s(o, "place").equals("banner")),
                        a -> J.obj("id", J.i(a, "id"), "title", J.s(a, "title"), "img_url", r.server.url(J.s(a, "img")), "url", r.server.url(J.s(a, "url")))),
                "welfares", tiles(r, "welfare"), "package_name", packageName,
                "train", tiles(r, "train"), "accrue", tiles(r, "accrue"),
                "search_word", st.configStr("search_word", ""));
    }

    private static JsonArray tiles(Request r, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject t : r.store().where("tiles", o -> J.s(o, "kind").equals(kind))) {
            JsonObject c = J.pick(t, "id", "tip", "desc", "tip_ico", "is_live", "is_vip", "name", "tag", "url", "hot");
            c.addProperty("ico", r.server.url(J.s(t, "ico")));
            c.addProperty("tip_ico", r.server.fileUrl("tile.png"));
            if (J.s(t, "url").contains("is_wrong_sets=1")) c.addProperty("url", wrongSetsUrl(r, J.s(t, "url")));
            out.add(c);
        }
        return out;
    }

    /** The wrong-question practice's link: the user's wrong answers (the latest answer to each question) as an exam of
     *  type "wrong", kept while unsubmitted with the same questions; none (the tile shows its tip) while there is none. */
    private static String wrongSetsUrl(Request r, String url) {
        Integer uid = r.userOrNull();
        List<Integer> qids = new ArrayList<>();
        if (uid != null) PaperEndpoints.latestAnswers(r, uid).forEach((q, right) -> { if (!right) qids.add(q); });
        if (qids.isEmpty()) return "";
        qids.sort(null);
        JsonObject e = r.store().mineFirst("choice_exams", uid, o -> J.s(o, "exam_type").equals("wrong") && !J.b(o, "submitted")
                && J.ints(J.a(o, "question_ids")).equals(qids));
        if (e == null) e = PaperEndpoints.newExam(r, uid, 0, 0, "wrong", qids, 0);
        return url + "&exam_id=" + J.i(e, "id");
    }

    /** -1 not done yet, 0 done and reward unclaimed, 1 reward claimed. */
    static int taskStatus(Request r, int uid, JsonObject task) {
        int id = J.i(task, "id");
        if (r.store().mineFirst("task_done", uid, o -> J.i(o, "task_id") == id) != null) return 1;
        String kind = J.s(task, "kind");
        boolean done;
        switch (kind) {
            case "learn": done = r.store().mineFirst("node_learn", uid, o -> true) != null; break;
            case "fav": done = r.store().mineFirst("favs", uid, o -> true) != null; break;
            case "plan": done = r.store().mineFirst("plan_users", uid, o -> J.b(o, "joined")) != null; break;
            default: done = true; // "login"
        }
        return done ? 0 : -1;
    }

    /** sac.entry.Module3: a module tile with the user's learn tag. */
    static JsonObject module3(Request r, JsonObject m, Integer uid) {
        return J.obj("id", J.i(m, "id"), "name", J.s(m, "name"), "url", m.has("url") ? J.s(m, "url") : null,
                "resource_type", J.i(m, "resource_type"), "tag_name", J.s(m, "tag_name"),
                "tag_ico", r.server.fileUrl("tag.png"), "tag_color", J.s(m, "tag_color"),
                "learn_tag", learnTag(r, m, uid), "is_new", J.b(m, "is_new"), "is_vip", J.b(m, "is_vip"),
                "is_lock", J.b(m, "is_vip"));
    }

    /** "已学 n/m" from the user's learned nodes, else the module's learner count. */
    static String learnTag(Request r, JsonObject m, Integer uid) {
        int mid = J.i(m, "id");
        int total = r.store().count("nodes", o -> J.i(o, "module_id") == mid);
        if (uid != null && total > 0) {
            int learned = r.store().count("node_learn", o -> J.i(o, "user_id") == uid && J.i(o, "module_id") == mid);
            if (learned > 0) return "已学 " + learned + "/" + total;
        }
        return learnNum(r, m) + "人在学";
    }

    static int learnNum(Request r, JsonObject m) {
        int mid = J.i(m, "id");
        return J.i(m, "learn_num") + (int) r.store().where("node_learn", o -> J.i(o, "module_id") == mid)
                .stream().map(o -> J.i(o, "user_id")).distinct().count();
    }

    /** A plan package's name from server-data/plan.json (the plan part's data). */
    static String packageName(int id) {
        try {
            byte[] b = SacServer.readData("plan.json");
            if (b == null) return "";
            for (com.google.gson.JsonElement p : com.google.gson.JsonParser.parseString(new String(b, java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("packages"))
                if (J.i(p.getAsJsonObject(), "id") == id) return J.s(p.getAsJsonObject(), "name");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return "";
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
