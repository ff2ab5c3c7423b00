package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Shell services: the deep-link table (/bank/sys/path/config), analytics reports (/app/report),
 * favourites, paper exports and shared-module key codes.
 */
public final class ServicesEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        // AppScheme keeps only version "b" entries; each one's path is both the sadepot:// path and
        // the ARouter path; params map a query key to "<B|F|I|S>#<extra key>" (value = default).
        s.get("/bank/sys/path/config", r -> {
            JsonArray configs = new JsonArray();
            configs.add(config("网页", "/base/h5", "b", "", "",
                    param("url", "S#url", null), param("title", "S#title", null), param("showTitle", "B#showTitle", "true")));
            configs.add(config("课程详情", "/main/detail", "b", "", "", param("id", "I#id", null)));
            configs.add(config("系列课", "/main/series", "b", "", "", param("id", "I#seriesId", null)));
            configs.add(config("模块", "/module/main", "b", "", "", param("id", "I#module_id", null)));
            configs.add(config("开通会员", "/order/vip/order", "b", "1.0.0", ""));
            configs.add(config("直播详情", "/live/detail", "b", "", ""));
            configs.add(config("微信客服", "/app/wxCustomerService", "b", "", ""));
            configs.add(config("计划预览", "/plan/preview", "b", "", ""));
            configs.add(config("时政FM", "/fm/main", "b", "", "", param("only_cs", "B#only_cs", null)));
            configs.add(config("专项练习", "/tk/special/paper", "b", "", ""));
            configs.add(config("专项报告", "/tk/special/result", "b", "", ""));
            configs.add(config("题库资源", "/tk/resource", "b", "", ""));
            configs.add(config("题库", "/tk/main", "b", "", ""));
            // The past papers of the question bank's first 真题卷 type (seed tk_types) unless the link names others;
            // a link gives its subjects as one string, e.g. "xc,sl".
            JsonObject zj = r.store().first("tk_types", o -> J.s(o, "key").equals("zj"));
            configs.add(config("整卷训练", "/tk/paper/list", "b", "", "",
                    param("exam_type_name", "S#exam_type_name", zj == null ? null : J.s(zj, "group")),
                    param("subjects", "S#subjects", zj == null ? null : joined(J.a(zj, "subjects")))));
            configs.add(config("模块资源", "/module/resource", "b", "", ""));
            configs.add(config("申论批改", "/paper/sl/manual", "b", "", "",
                    param("resourceId", "I#resourceId", null), param("paperId", "I#paperId", null), param("qid", "I#qid", null)));
            // Gated: only app versions 99.0.0 and later open it.
            configs.add(config("明星视频", "/main/videos", "b", "99.0.0", ""));
            // Version "a" entries belong to the other A/B table and are not routed.
            configs.add(config("网页A", "/base/h5", "a", "", "", param("url", "S#url", null)));
            return J.obj("version", "b", "configs", configs);
        });

        // Analytics: every upload is kept as sent (review-mode apps send none).
        SacServer.Handler report = r -> {
            r.store().add("reports", J.obj("event", r.str("event"), "uuid", r.str("uuid"),
                    "userid", r.integer("userid", 0), "starttime", r.lng("starttime", 0),
                    "duration", r.lng("duration", 0), "platform", r.str("platform"), "ip", r.str("ip"),
                    "version", r.str("version"), "extra", r.str("extra"), "path", r.path,
                    "create_at", J.nowSec()));
            return null;
        };
        s.post("/app/report", report);
        s.post("/app/report/dev", report);

        // Favourites: one record per user, type and target; favs also feed the home series counts.
        s.post("/bank/module/fav/add", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            String type = r.need("type");
            if (r.store().mineFirst("favs", uid, o -> J.i(o, "target_id") == id && J.s(o, "type").equals(type)) == null)
                r.store().add("favs", J.obj("user_id", uid, "type", type, "target_id", id, "create_at", J.nowSec()));
            return true;
        });
        s.post("/bank/module/fav/remove", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            String type = r.need("type");
            r.store().removeWhere("favs", o -> J.i(o, "user_id") == uid && J.i(o, "target_id") == id && J.s(o, "type").equals(type));
            return true;
        });

        // Paper export: the exported file is recorded for the user's download list (exportLogs).
        s.post("/bank/tiku/choice/exportExam", r -> export(r, "choice", r.needInt("exam_id")));
        s.post("/bank/tiku/essay/exportPaper", r -> export(r, "sl", r.needInt("paper_id")));

        // A shared module link carries a key code; the code names the module and who shared it.
        s.store().add("share_codes", J.obj("code", "SAC101", "module_id", 101, "user_id", 1));
        s.get("/bank/module/checkKeyCode", r -> {
            String code = r.need("code");
            JsonObject share = r.store().first("share_codes", o -> J.s(o, "code").equals(code));
            if (share == null) throw new SacServer.ApiError("InvalidCode", "口令已失效");
            JsonObject m = r.store().need("modules", J.i(share, "module_id"));
            JsonObject user = r.store().get("users", J.i(share, "user_id"));
            return J.obj("id", J.i(m, "id"), "name", J.s(m, "name"), "desc", J.s(m, "desc"),
                    "ico", r.server.url(J.s(m, "ico")), "rage", (int) Math.round(J.d(m, "score")),
                    "recommend", J.s(m, "recommend"), "study_num", StartEndpoints.learnNum(r, m) + "人在学",
                    "user_avatar", user == null ? "" : r.server.url(J.s(user, "avatar")),
                    "user_name", user == null ? "" : J.s(user, "nick"),
                    "resource_type", J.i(m, "resource_type"));
        });
    }

    private static Object export(Request r, String kind, int id) {
        int uid = r.uid();
        r.store().removeWhere("exports", o -> J.i(o, "user_id") == uid && J.s(o, "kind").equals(kind) && J.i(o, "target_id") == id);
        r.store().add("exports", J.obj("user_id", uid, "kind", kind, "target_id", id,
                "url", r.server.fileUrl("paper.pdf"), "create_at", J.nowSec()));
        return null;
    }

    private static JsonObject config(String name, String path, String version, String begin, String end, JsonObject... params) {
        return J.obj("name", name, "path", path, "version", version, "begin_version", begin,
                "end_version", end, "params", J.arr((Object[]) params));
    }

    private static String joined(JsonArray a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.size(); i++) b.append(i == 0 ? "" : ",").append(a.get(i).getAsString());
        return b.toString();
    }

    private static JsonObject param(String query, String property, String value) {
        return J.obj("query", query, "property", property, "value", value);
    }
}
