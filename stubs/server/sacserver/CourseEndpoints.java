package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Course modules (com/soldedor/gzk): a module's nodes, each node one resource ("component", same
 * id as the node) of a type the app dispatches on (video, choice_paper, essay_paper, mark_paper, mind_card,
 * course_ware, match). Finishing a component stores a "node_learn" record (user_id, module_id, node_id,
 * trail_id, time): the learned states, progress, history, plan tasks and learn tags all come from it.
 */
public final class CourseEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.get("/bank/module/node/list", r -> {
            Integer uid = r.userOrNull();
            JsonObject m = r.store().need("modules", r.needInt("id"));
            int mid = J.i(m, "id");
            JsonArray nodes = new JsonArray();
            for (JsonObject n : nodes(r, mid)) {
                boolean done = uid != null && learned(r, uid, J.i(n, "id"));
                nodes.add(J.obj("id", J.i(n, "id"), "module_id", mid, "name", J.s(n, "name"), "stage", J.s(n, "stage"),
                        "status", done ? 1 : 0, "resource", J.arr(resource(r, n, uid))));
            }
            JsonArray comments = new JsonArray();
            for (JsonObject c : J.page(comments(r, mid), 1, 3))
                comments.add(J.obj("avatar", r.server.url(J.s(c, "avatar")), "nick", J.s(c, "nick"), "content", J.s(c, "content"),
                        "user_id", J.i(c, "user_id")));
            return J.obj("id", mid, "ico", r.server.url(J.s(m, "ico")), "name", J.s(m, "name"), "sub_title", J.s(m, "desc"),
                    "tags_name", J.s(m, "tag_name"), "comment", comments,
                    "progress", uid == null ? 0 : progress(r, mid, uid), "list", nodes,
                    "subject", paperSubject(m), "is_fav", uid != null && r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("module") && J.i(o, "target_id") == mid) != null,
                    "like_url", r.server.fileUrl("share.html"), "dislike_url", r.server.fileUrl("share.html"),
                    "is_tip_share", false, "tip_share_title", "", "is_vip", J.b(m, "is_vip"),
                    "make_plan", J.obj("desc", "加入学习计划，每天按计划学习", "btn_txt", "制定计划", "url", "sadepot://sac.com/plan/preview"),
                    "share_h5", r.server.fileUrl("share.html") + "?module=" + mid, "share_title", J.s(m, "name"), "share_desc", J.s(m, "desc"));
        });
        s.get("/bank/module/node/learn", r -> {
            int uid = r.uid();
            int mid = r.needInt("id");
            List<Integer> ids = new ArrayList<>();
            for (JsonObject n : nodes(r, mid)) if (learned(r, uid, J.i(n, "id"))) ids.add(J.i(n, "id"));
            return J.obj("node_ids", ids, "resource_ids", ids);
        });
        s.get("/bank/module/node/resource", r -> {
            JsonObject n = r.store().need("nodes", r.needInt("id"));
            return resource(r, n, r.userOrNull());
        });
        // The video player's danmakus ("danmakus" {vid, msg, time "hh:mm:ss", fontSize, fontMode, fontColor, userId,
        // create_at}): a video's, oldest first, the newest `limit` of them when limit > 0; a signed-in user sends one.
        s.get("/bank/module/danmu/list", r -> {
            String vid = r.need("vid");
            List<JsonObject> list = r.store().where("danmakus", o -> J.s(o, "vid").equals(vid));
            int limit = r.integer("limit", 0);
            if (limit > 0 && list.size() > limit) list = list.subList(list.size() - limit, list.size());
            return J.map(list, o -> J.pick(o, "vid", "msg", "time", "fontSize", "fontMode", "fontColor", "userId"));
        });
        s.post("/bank/module/danmu/add", r -> {
            int uid = r.uid();
            String msg = r.need("msg").trim();
            if (msg.isEmpty()) throw new SacServer.ApiError("ParamError", "发送信息不能为空！");
            return J.pick(r.store().add("danmakus", J.obj("vid", r.need("vid"), "msg", msg, "time", r.str("time", "00:00:00"),
                    "fontSize", r.str("fontSize", "18"), "fontMode", r.str("fontMode", "roll"), "fontColor", r.integer("fontColor", -1),
                    "userId", uid, "create_at", J.nowSec())), "vid", "msg", "time", "fontSize", "fontMode", "fontColor", "userId");
        });
        s.get("/bank/module/components", r -> {
            Integer uid = r.userOrNull();
            int mid = r.needInt("module_id");
            r.store().need("modules", mid);
            JsonObject last = uid == null ? null : lastLearn(r, uid, mid);
            Map<String, List<JsonObject>> stages = new LinkedHashMap<>();
            for (JsonObject n : nodes(r, mid)) stages.computeIfAbsent(J.s(n, "stage"), k -> new ArrayList<>()).add(n);
            JsonArray out = new JsonArray();
            int i = 1;
            for (Map.Entry<String, List<JsonObject>> e : stages.entrySet()) {
                JsonArray comps = new JsonArray();
                int done = 0;
                for (JsonObject n : e.getValue()) {
                    boolean fin = uid != null && learned(r, uid, J.i(n, "id"));
                    if (fin) done++;
                    JsonObject res = resource(r, n, uid);
                    res.addProperty("is_finish", fin);
                    res.addProperty("is_last_learn", last != null && J.i(last, "node_id") == J.i(n, "id"));
                    comps.add(res);
                }
                out.add(J.obj("id", mid * 100 + i++, "name", e.getKey(), "component_num", comps.size(),
                        "finish_rate", comps.size() == 0 ? 0 : done * 100 / comps.size(), "components", comps, "isExpand", false));
            }
            return J.obj("nodes", out);
        });
        s.post("/bank/module/node/component/finish", r -> {
            int uid = r.uid();
            JsonObject n = r.store().need("nodes", r.needInt("id"));
            learn(r, uid, n, r.integer("trail_id", 0));
            if (J.s(n, "type").startsWith("essay")) EssayEndpoints.finishExam(r, r.integer("trail_id", 0));
            // an essay's marking goes on after the finish, so its finish carries no data
            return J.s(n, "type").startsWith("essay") ? null : true;
        });
        s.post("/bank/module/node/component/clear", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            r.store().removeWhere("node_learn", o -> J.i(o, "user_id") == uid && J.i(o, "node_id") == id);
            return null;
        });
        s.get("/bank/module/profile", r -> {
            JsonObject m = r.store().need("modules", r.needInt("module_id"));
            JsonObject t = m.getAsJsonObject("teacher");
            int mid = J.i(m, "id");
            List<JsonObject> cs = comments(r, mid);
            int good = (int) cs.stream().filter(c -> J.d(c, "score") >= 4).count();
            int teacherModules = r.store().count("modules", o -> J.s(o.getAsJsonObject("teacher"), "nick").equals(J.s(t, "nick")));
            return J.obj("module", J.obj("expect_percent", 90, "id", mid, "labels", J.arr(J.s(m, "tag_name"), J.s(m, "crowd")),
                    "name", J.s(m, "name"), "satisfaction_percent", cs.isEmpty() ? 100 : good * 100 / cs.size(),
                    "short_desc", J.s(m, "desc")),
                    "teacher", J.obj("avatar", r.server.url(J.s(t, "avatar")), "id", Math.abs(J.s(t, "nick").hashCode() % 1000),
                            "module_count", teacherModules, "name", J.s(t, "nick")));
        });

        // ---- module ratings from the learning page: a mood (tooBad..wonderful) or good 0/1 becomes a star score ----
        s.post("/bank/module/comment/h5/postCommentV2", r -> {
            int stars;
            switch (r.need("mood")) {
                case "tooBad": stars = 1; break;
                case "general": stars = 3; break;
                case "good": stars = 4; break;
                case "wonderful": stars = 5; break;
                default: throw new SacServer.ApiError("ParamError", "未知的评价");
            }
            rate(r, r.needInt("module_id"), stars, r.str("mood_reason"));
            return null;
        });
        s.post("/bank/module/comment/post", r -> {
            rate(r, r.needInt("module_id"), r.integer("good", 0) == 1 ? 5 : 2, r.str("content"));
            return null;
        });

        // ---- course ware (PDF nodes): info, favourite, no video breaks ----
        s.get("/bank/module/ware/info", r -> {
            Integer uid = r.userOrNull();
            JsonObject n = r.store().need("nodes", r.needInt("id"));
            byte[] b = SacServer.readData("files/" + J.s(n, "file"));
            return J.obj("id", J.i(n, "id"), "title", J.s(n, "name"), "file_url", r.server.url(J.s(n, "file")),
                    "size", b == null ? 0 : b.length, "cover", r.server.url("module.png"),
                    "is_fav", uid != null && r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("ware") && J.i(o, "target_id") == J.i(n, "id")) != null,
                    "share_url", r.server.fileUrl("share.html") + "?ware=" + J.i(n, "id"));
        });
        s.post("/bank/module/ware/fav", r -> {
            int uid = r.uid();
            int id = r.store().need("nodes", r.needInt("id")).get("id").getAsInt();
            boolean had = r.store().removeWhere("favs", o -> J.i(o, "user_id") == uid && J.s(o, "type").equals("ware") && J.i(o, "target_id") == id) > 0;
            if (!had) r.store().add("favs", J.obj("user_id", uid, "type", "ware", "target_id", id, "create_at", J.nowSec()));
            return !had;
        });

        // ---- memory cards: remembered / not remembered per user ----
        s.get("/bank/module/card/list", r -> {
            Integer uid = r.userOrNull();
            JsonObject m = r.store().need("modules", r.needInt("id"));
            JsonArray list = new JsonArray();
            int notRemembered = 0;
            for (JsonObject n : nodes(r, J.i(m, "id"))) {
                if (!J.s(n, "type").equals("card")) continue;
                List<Integer> ids = J.ints(J.a(n, "card_ids"));
                int fin = 0;
                for (int id : ids) {
                    JsonObject mark = uid == null ? null : r.store().mineFirst("card_marks", uid, o -> J.i(o, "card_id") == id);
                    if (mark != null && J.b(mark, "remember")) fin++;
                    else if (mark != null) notRemembered++;
                }
                list.add(J.obj("card_ids", join(ids), "desc", J.s(n, "stage"), "finish_num", fin, "id", J.i(n, "id"),
                        "module_id", J.i(m, "id"), "name", J.s(n, "name"), "num", ids.size(), "stage", J.s(n, "stage")));
            }
            return J.obj("title", J.s(m, "name"), "list", list, "no_remember_num", notRemembered,
                    "dislike_url", r.server.fileUrl("share.html"), "like_url", r.server.fileUrl("share.html"),
                    "make_plan", J.obj("btn_txt", "制定计划", "price", 0, "customer_url", "", "url", "sadepot://sac.com/plan/preview",
                            "pay_url", r.server.fileUrl("pay.html"), "desc", "加入学习计划"));
        });
        SacServer.Handler cardInfo = r -> {
            Integer uid = r.userOrNull();
            JsonArray cards = new JsonArray();
            for (String x : r.str("ids").replaceAll("[\\[\\] ]", "").split(",")) {
                if (x.isEmpty()) continue;
                JsonObject c = r.store().get("cards", Integer.parseInt(x));
                if (c != null) cards.add(card(r, c, uid));
            }
            return J.obj("card", cards);
        };
        s.post("/bank/module/card/info", cardInfo);
        s.get("/bank/module/card/info", cardInfo);
        s.get("/bank/module/card/noRememberList", r -> {
            int uid = r.uid();
            int mid = r.needInt("id");
            JsonArray cards = new JsonArray();
            for (JsonObject n : nodes(r, mid))
                for (int id : J.ints(J.a(n, "card_ids"))) {
                    JsonObject mark = r.store().mineFirst("card_marks", uid, o -> J.i(o, "card_id") == id);
                    if (mark != null && !J.b(mark, "remember")) cards.add(card(r, r.store().need("cards", id), uid));
                }
            return J.obj("card", cards);
        });
        s.post("/bank/module/card/remember", r -> {
            int uid = r.uid();
            int id = r.store().need("cards", r.needInt("id")).get("id").getAsInt();
            boolean remember = r.integer("remember", 1) == 1;
            r.store().removeWhere("card_marks", o -> J.i(o, "user_id") == uid && J.i(o, "card_id") == id);
            r.store().add("card_marks", J.obj("user_id", uid, "card_id", id, "remember", remember,
                    "module_id", r.integer("module_id", 0), "component_id", r.integer("component_id", 0), "time", J.nowSec()));
            // a card node counts as learned once every card in it has been marked
            JsonObject n = r.store().first("nodes", o -> J.ints(J.a(o, "card_ids")).contains(id));
            if (n != null && J.ints(J.a(n, "card_ids")).stream().allMatch(c -> r.store().mineFirst("card_marks", uid, o -> J.i(o, "card_id") == c) != null))
                learn(r, uid, n, 0);
            return true;
        });
    }

    /** Stores a module comment in the shared "comments" collection (read by the home endpoints). */
    private static void rate(Request r, int moduleId, int stars, String content) {
        int uid = r.uid();
        r.store().need("modules", moduleId);
        JsonObject u = r.store().need("users", uid);
        r.store().add("comments", J.obj("type", "module", "target_id", moduleId, "user_id", uid,
                "nick", J.s(u, "nick"), "avatar", J.s(u, "avatar"), "score", stars,
                "difficulty", 0, "harvest", 0, "content", content, "create_at", J.nowSec()));
    }

    static List<JsonObject> nodes(Request r, int moduleId) {
        return r.store().where("nodes", n -> J.i(n, "module_id") == moduleId);
    }

    static boolean learned(Request r, int uid, int nodeId) {
        return r.store().mineFirst("node_learn", uid, o -> J.i(o, "node_id") == nodeId) != null;
    }

    /** Marks a node learned (once; a later finish updates its time and trail). */
    static void learn(Request r, int uid, JsonObject n, int trailId) {
        JsonObject l = r.store().mineFirst("node_learn", uid, o -> J.i(o, "node_id") == J.i(n, "id"));
        if (l == null) r.store().add("node_learn", J.obj("user_id", uid, "module_id", J.i(n, "module_id"), "node_id", J.i(n, "id"),
                "trail_id", trailId, "time", J.nowSec()));
        else r.store().update(() -> {
            l.addProperty("time", J.nowSec());
            if (trailId > 0) l.addProperty("trail_id", trailId);
        });
    }

    private static JsonObject lastLearn(Request r, int uid, int mid) {
        JsonObject last = null;
        for (JsonObject l : r.store().mine("node_learn", uid, o -> J.i(o, "module_id") == mid))
            if (last == null || J.l(l, "time") >= J.l(last, "time")) last = l;
        return last;
    }

    /** The resource the app dispatches on: type, detail (paper id / card ids / ware id), status, last exam. */
    static JsonObject resource(Request r, JsonObject n, Integer uid) {
        JsonObject m = r.store().get("modules", J.i(n, "module_id"));
        String type;
        String detail;
        switch (J.s(n, "type")) {
            case "video": type = "video"; detail = String.valueOf(J.i(n, "id")); break;
            case "choice": type = "choice_paper"; detail = String.valueOf(J.i(n, "paper_id")); break;
            case "whole_paper": type = "choice_whole_paper"; detail = String.valueOf(J.i(n, "paper_id")); break;
            case "essay": type = "essay_paper"; detail = String.valueOf(J.i(n, "paper_id")); break;
            case "essay_whole": type = "essay_whole_paper"; detail = String.valueOf(J.i(n, "paper_id")); break;
            case "mark": type = "mark_paper"; detail = String.valueOf(J.i(n, "paper_id")); break;
            case "card": type = "mind_card"; detail = join(J.ints(J.a(n, "card_ids"))); break;
            case "pdf": type = "course_ware"; detail = String.valueOf(J.i(n, "id")); break; // the ware id /ware/info takes
            case "match": type = "match"; detail = String.valueOf(J.i(n, "paper_id")); break;
            default: type = "url"; detail = "";
        }
        int nodeId = J.i(n, "id");
        JsonObject l = uid == null ? null : r.store().mineFirst("node_learn", uid, o -> J.i(o, "node_id") == nodeId);
        return J.obj("id", nodeId, "node_id", nodeId, "title", J.s(n, "name"), "subject", paperSubject(m),
                "suffix_title", typeName(J.s(n, "type")), "video_title", J.s(n, "name"), "type", type,
                "detail", detail, "url", J.s(n, "type").equals("pdf") ? r.server.url(J.s(n, "file")) : "",
                "status", l == null ? 0 : 1, "sort", nodeId, "position", 0, "target_id", J.i(l, "trail_id"),
                "is_vip", J.b(m, "is_vip") || J.b(n, "is_vip"), "is_guide", J.i(n, "is_guide"), "is_once_mode", 0, "duration", J.i(n, "duration"));
    }

    /** The paper subject ("xc" objective, "sl" essay) a module's questions belong to. */
    static String paperSubject(JsonObject m) {
        return "sl".equals(J.s(m, "subject")) ? "sl" : "xc";
    }

    private static JsonObject card(Request r, JsonObject c, Integer uid) {
        int id = J.i(c, "id");
        JsonObject mark = uid == null ? null : r.store().mineFirst("card_marks", uid, o -> J.i(o, "card_id") == id);
        JsonObject n = r.store().first("nodes", o -> J.ints(J.a(o, "card_ids")).contains(id));
        // a question card: the front's picture and title, turned over to the back's picture and text;
        // remember as the card list reads it: 1 remembered, 0 not remembered, 2 not marked yet
        return J.obj("id", id, "component_id", 1, "title", J.s(c, "front"), "content", r.server.fileUrl("tile.png"), "desc", J.s(n, "name"),
                "mode", 1, "rotation", 0, "showQuestion", true, "showTitle", true, "optionCode", "", "name", J.s(c, "front"),
                "remember", mark == null ? 2 : J.b(mark, "remember") ? 1 : 0, "btn_txt", "翻看答案", "back_btn_txt", "返回正面",
                "content_front", r.server.fileUrl("tile.png"), "content_tip", J.s(c, "back"));
    }

    /** A module's comments, newest first. */
    static List<JsonObject> comments(Request r, int mid) {
        List<JsonObject> cs = r.store().where("comments", o -> J.s(o, "type").equals("module") && J.i(o, "target_id") == mid);
        cs.sort((a, b) -> Long.compare(J.l(b, "create_at"), J.l(a, "create_at")));
        return cs;
    }

    /** Percent of a module's nodes the user has learned. */
    static int progress(Request r, int mid, int uid) {
        List<JsonObject> ns = nodes(r, mid);
        if (ns.isEmpty()) return 0;
        int done = 0;
        for (JsonObject n : ns) if (learned(r, uid, J.i(n, "id"))) done++;
        return done * 100 / ns.size();
    }

    static String typeName(String type) {
        switch (type) {
            case "video": return "视频";
            case "choice": return "练习";
            case "whole_paper": return "整卷";
            case "essay": return "申论";
            case "essay_whole": return "申论整卷";
            case "mark": return "阅卷";
            case "card": return "卡片";
            case "pdf": return "讲义";
            case "match": return "匹配";
            default: return type;
        }
    }

    static String join(List<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() == 0 ? "" : ",").append(id);
        return b.toString();
    }
}
