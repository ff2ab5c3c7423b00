package sacserver;

import java.util.function.Predicate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home part (com/soldedor/main, study): modules, search, series, comments, star videos, favourites. */
public final class MainEndpoints implements Endpoints {

    static final int PAGE = 10;

    @Override
    public void register(SacServer s) {
        // ---- module catalogue and filter ----
        s.get("/bank/index/module/v2/qtype", r -> {
            JsonArray out = new JsonArray();
            out.add(moduleType(1, "考试", "exam", r.store().all("exams")));
            out.add(moduleType(2, "科目", "subject", r.store().all("subjects")));
            out.add(moduleType(3, "阶段", "sector", r.store().all("sectors")));
            out.add(moduleType(4, "类型", "qtype", r.store().all("qtypes")));
            return out;
        });
        s.get("/bank/index/module/v2/byTags", r -> {
            Integer uid = r.userOrNull();
            boolean onlyOwn = r.integer("is_buy", 0) == 1;
            List<String> exams = keys(r.str("exam")), subjects = keys(r.str("subject")),
                    sectors = keys(r.str("sector")), qtypes = keys(r.str("qtype"));
            JsonArray groups = new JsonArray();
            for (JsonObject exam : r.store().all("exams")) {
                String ek = J.s(exam, "key");
                if (!exams.isEmpty() && !exams.contains(ek)) continue;
                JsonArray cates = new JsonArray();
                for (JsonObject sub : r.store().where("subjects", o -> J.s(o, "exam").equals(ek))) {
                    String sk = J.s(sub, "key");
                    if (!subjects.isEmpty() && !subjects.contains(sk)) continue;
                    JsonArray mods = new JsonArray();
                    for (JsonObject m : r.store().where("modules", o -> J.s(o, "exam").equals(ek) && J.s(o, "subject").equals(sk))) {
                        if (!sectors.isEmpty() && !sectors.contains(J.s(m, "sector"))) continue;
                        if (!qtypes.isEmpty() && !qtypes.contains(J.s(m, "qtype"))) continue;
                        if (onlyOwn && !hasRight(r, uid, m)) continue;
                        mods.add(StartEndpoints.module3(r, m, uid));
                    }
                    if (mods.size() > 0) cates.add(J.obj("id", J.i(sub, "id"), "name", J.s(sub, "name"), "list", mods));
                }
                groups.add(J.obj("id", J.i(exam, "id"), "name", J.s(exam, "name"), "null_ico", r.server.fileUrl("empty.png"),
                        "null_title", "暂无课程", "null_desc", "换个筛选条件试试", "list", cates));
            }
            return groups;
        });

        // ---- module detail, favourite, subscribe, unlock ----
        s.get("/bank/module/info", r -> moduleDetail(r, r.store().need("modules", r.needInt("id"))));
        s.post("/bank/module/fav/add", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            String type = r.str("type", "module");
            r.store().need(type.equals("series") ? "series" : "modules", id);
            if (r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals(type) && J.i(o, "target_id") == id) == null)
                r.store().add("favs", J.obj("user_id", uid, "type", type, "target_id", id, "create_at", J.nowSec()));
            return true;
        });
        s.post("/bank/module/fav/remove", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            String type = r.str("type", "module");
            r.store().removeWhere("favs", o -> J.i(o, "user_id") == uid && J.s(o, "type").equals(type) && J.i(o, "target_id") == id);
            return true;
        });
        // The same call books and cancels a booking.
        s.post("/bank/module/subscribe", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            r.store().need("modules", id);
            if (r.store().removeWhere("subscribes", o -> J.i(o, "user_id") == uid && J.i(o, "module_id") == id) == 0)
                r.store().add("subscribes", J.obj("user_id", uid, "module_id", id, "create_at", J.nowSec()));
            return null;
        });
        // Unlocking takes one of the user's keys; no key is ever handed out here.
        s.post("/bank/module/unlock", r -> {
            r.uid();
            r.store().need("modules", r.needInt("id"));
            throw new SacServer.ApiError("NoKey", "没有可用的解锁钥匙");
        });

        // ---- search ----
        s.get("/bank/module/search/suggest", r -> {
            List<JsonObject> mods = r.store().all("modules");
            mods.sort(Comparator.comparingInt((JsonObject m) -> StartEndpoints.learnNum(r, m)).reversed());
            JsonArray hot = new JsonArray();
            for (int i = 0; i < Math.min(4, mods.size()); i++)
                hot.add(J.obj("keyword", J.s(mods.get(i), "name"), "tag", i == 0 ? "热" : ""));
            JsonArray like = new JsonArray();
            for (JsonObject se : r.store().all("series")) like.add(J.obj("keyword", J.s(se, "short_name"), "tag", ""));
            return J.obj("hot", hot, "may_like", like);
        });
        s.post("/bank/module/search", r -> {
            String kw = r.need("keyword").trim();
            Integer uid = r.userOrNull();
            if (uid != null) r.store().add("search_log", J.obj("user_id", uid, "keyword", kw, "is_click", r.bool("is_click", false)));
            JsonArray modules = new JsonArray();
            Map<String, String> subs = new LinkedHashMap<>();
            for (JsonObject m : r.store().all("modules")) {
                if (!matches(m, kw)) continue;
                modules.add(searchModule(r, m));
                subs.put(J.s(m, "subject"), "");
            }
            JsonArray wares = new JsonArray();
            for (JsonObject m : r.store().all("modules")) {
                int mid = J.i(m, "id");
                List<JsonObject> pdfs = r.store().where("nodes", o -> J.i(o, "module_id") == mid && J.s(o, "type").equals("pdf")
                        && (matches(m, kw) || J.s(o, "name").contains(kw)));
                if (pdfs.isEmpty()) continue;
                JsonArray ws = new JsonArray();
                for (JsonObject n : pdfs)
                    ws.add(J.obj("cover", r.server.fileUrl("module.png"), "id", J.i(n, "id"), "name", J.s(n, "name"),
                            "node", J.obj("name", J.s(n, "stage")), "preview_img", r.server.fileUrl("module.png"),
                            "size", fileSize(J.s(n, "file"))));
                wares.add(J.obj("module", searchModule(r, m), "subject", J.s(m, "subject"), "wares", ws));
                subs.put(J.s(m, "subject"), "");
            }
            JsonArray subjects = new JsonArray();
            if (!subs.isEmpty()) subjects.add(J.obj("key", "", "name", "全部"));
            for (String k : subs.keySet()) {
                JsonObject sub = r.store().first("subjects", o -> J.s(o, "key").equals(k));
                subjects.add(J.obj("key", k, "name", sub == null ? k : J.s(sub, "name")));
            }
            return J.obj("subjects", subjects, "modules", modules, "wares", wares);
        });

        // ---- comments on modules and series ----
        s.get("/bank/module/comment", r -> {
            int id = r.needInt("id");
            String type = r.str("type", "series");
            List<JsonObject> list = comments(r, type, id);
            if (r.str("order").equals("time")) list.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed());
            else list.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "score")).reversed());
            return commentPage(r, type, id, list, Math.max(1, r.integer("page", 1)));
        });
        s.get("/bank/module/commentV2", r -> {
            int id = r.needInt("id");
            List<JsonObject> list = comments(r, "module", id);
            String zan = r.str("zan");
            if (zan.equals("1")) list.removeIf(o -> J.d(o, "score") < 3);
            if (zan.equals("0")) list.removeIf(o -> J.d(o, "score") >= 3);
            list.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed());
            return commentPage(r, "module", id, list, Math.max(1, r.integer("page", 1)));
        });
        s.get("/bank/module/comment/tags", r -> {
            int id = r.needInt("id");
            String type = r.str("type", "series");
            JsonObject target = r.store().need(type.equals("module") ? "modules" : "series", id);
            return J.obj("difficulty", J.arr(J.obj("id", 1, "name", "简单"), J.obj("id", 2, "name", "适中"), J.obj("id", 3, "name", "较难")),
                    "harvest", J.arr(J.obj("id", 1, "name", "收获一般"), J.obj("id", 2, "name", "收获较多"), J.obj("id", 3, "name", "收获很大")),
                    "ico", r.server.url(type.equals("module") ? J.s(target, "ico") : "module.png"),
                    "star", J.arr(J.obj("name", "很差"), J.obj("name", "较差"), J.obj("name", "一般"), J.obj("name", "推荐"), J.obj("name", "强烈推荐")),
                    "tag", J.s(target, type.equals("module") ? "tag_name" : "short_name"), "title", J.s(target, "name"));
        });
        s.post("/bank/module/comment/submit", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            String type = r.str("type", "series");
            r.store().need(type.equals("module") ? "modules" : "series", id);
            int score = r.needInt("score");
            if (score < 1 || score > 5) throw new SacServer.ApiError("ParamError", "评分须在 1 到 5 之间");
            JsonObject c = r.store().add("comments", J.obj("user_id", uid, "type", type, "target_id", id, "score", score,
                    "difficulty", r.integer("difficulty", -1), "harvest", r.integer("harvest", -1),
                    "content", r.str("content"), "create_at", J.nowSec()));
            return comment(r, c, uid);
        });
        s.post("/bank/module/comment/remove", r -> removeComment(r));
        s.post("/bank/module/comment/removeV2", r -> removeComment(r));

        // ---- series ----
        s.get("/bank/module/series/cate", r -> {
            Integer uid = r.userOrNull();
            JsonArray out = new JsonArray();
            for (JsonObject cate : r.store().all("series_cates")) {
                JsonArray items = new JsonArray();
                int favs = 0;
                for (JsonObject se : r.store().where("series", o -> J.i(o, "cate_id") == J.i(cate, "id"))) {
                    items.add(J.obj("id", J.i(se, "id"), "name", J.s(se, "name"), "short_name", J.s(se, "short_name"),
                            "desc", J.s(se, "desc"), "p_cate_name", J.s(cate, "name")));
                    favs += J.i(seriesItem(r, se, cate, uid), "fav");
                }
                out.add(J.obj("name", J.s(cate, "name"), "ico", r.server.fileUrl("tile.png"), "fav_num", favs, "list", items));
            }
            return out;
        });
        s.get("/bank/module/series/info", r -> {
            Integer uid = r.userOrNull();
            JsonObject se = r.store().need("series", r.needInt("id"));
            int sid = J.i(se, "id");
            JsonArray mods = new JsonArray();
            JsonArray icos = new JsonArray();
            int learn = 0;
            for (int mid : J.ints(J.a(se, "module_ids"))) {
                JsonObject m = r.store().get("modules", mid);
                if (m == null) continue;
                learn += StartEndpoints.learnNum(r, m);
                icos.add(r.server.url(J.s(m, "ico")));
                mods.add(J.obj("difficulty", J.d(m, "score"), "ico", r.server.url(J.s(m, "ico")), "id", mid,
                        "learn_minute", J.i(m, "min"), "learn_num", StartEndpoints.learnNum(r, m), "name", J.s(m, "name"),
                        "sub_title", J.s(m, "name"), "fore_color", "#FF282828", "back_color", "#FFFFFFFF",
                        "tag_name", J.s(m, "tag_name"), "tag_ico", r.server.fileUrl("tag.png"), "tag_color", J.s(m, "tag_color"),
                        "is_vip", J.b(m, "is_vip"), "is_lock", J.b(m, "is_vip")));
            }
            JsonArray cs = new JsonArray();
            List<JsonObject> list = comments(r, "series", sid);
            list.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed());
            for (JsonObject c : J.page(list, 1, 3)) {
                JsonObject u = r.store().get("users", J.i(c, "user_id"));
                cs.add(J.obj("avatar", r.server.url(J.s(u, "avatar")), "content", J.s(c, "content"), "create_at", J.date(J.l(c, "create_at")),
                        "id", J.i(c, "id"), "nick", J.s(u, "nick"), "score", J.d(c, "score"), "user_id", J.i(c, "user_id")));
            }
            boolean fav = uid != null && r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("series") && J.i(o, "target_id") == sid) != null;
            return J.obj("cate_id", J.i(se, "cate_id"),
                    "chapter", J.arr(J.obj("desc", J.s(se, "desc"), "id", sid, "module", mods, "series_id", sid, "sort", 1, "title", J.s(se, "name"))),
                    "comment", cs, "desc", J.s(se, "desc"), "id", sid, "introduce", J.s(se, "desc"), "is_fav", fav,
                    "module_num", mods.size(), "module_ico", icos, "module_bg_ico", icos, "learn_num", learn,
                    "name", J.s(se, "name"), "short_name", J.s(se, "short_name"));
        });

        // ---- star / DNA videos ----
        s.get("/bank/activity/dna/info", r -> {
            Integer uid = r.userOrNull();
            JsonObject v = r.store().need("dna_videos", r.needInt("question_id"));
            int vid = J.i(v, "id");
            if (uid != null) r.store().add("dna_views", J.obj("user_id", uid, "question_id", vid));
            JsonArray list = new JsonArray();
            for (JsonObject o : r.store().all("dna_videos")) list.add(questionVideo(r, o, uid));
            // The opened video comes first.
            JsonArray ordered = new JsonArray();
            for (int i = 0; i < list.size(); i++) if (J.i(list.get(i).getAsJsonObject(), "id") == vid) ordered.add(list.get(i));
            for (int i = 0; i < list.size(); i++) if (J.i(list.get(i).getAsJsonObject(), "id") != vid) ordered.add(list.get(i));
            return J.obj("list", ordered, "title", J.s(v, "name"), "url", r.server.fileUrl("share.html"));
        });
        s.get("/bank/activity/dna/comments", r -> {
            Integer uid = r.userOrNull();
            int qid = r.needInt("question_id");
            List<JsonObject> list = r.store().where("dna_comments", o -> J.i(o, "question_id") == qid);
            list.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed());
            return J.obj("comments", J.map(list, c -> dnaComment(r, c, uid)));
        });
        s.post("/bank/activity/dna/saveComment", r -> {
            int uid = r.uid();
            int qid = r.needInt("question_id");
            r.store().need("dna_videos", qid);
            String text = r.need("comment").trim();
            if (text.isEmpty()) throw new SacServer.ApiError("ParamError", "评论不能为空");
            JsonObject c = r.store().add("dna_comments", J.obj("user_id", uid, "question_id", qid, "content", text, "create_at", J.nowSec()));
            return J.obj("comment", dnaComment(r, c, uid));
        });
        s.post("/bank/activity/dna/delComment", r -> {
            int uid = r.uid();
            int cid = r.needInt("comment_id");
            JsonObject c = r.store().need("dna_comments", cid);
            if (J.i(c, "user_id") != uid) throw new SacServer.ApiError("Forbidden", "只能删除自己的评论");
            r.store().removeWhere("dna_comments", o -> J.i(o, "id") == cid);
            return null;
        });
        s.post("/bank/activity/dna/favQuestion", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            r.store().need("dna_videos", id);
            if (r.store().mineFirst("dna_favs", uid, o -> J.i(o, "question_id") == id) == null)
                r.store().add("dna_favs", J.obj("user_id", uid, "question_id", id));
            return null;
        });
        s.post("/bank/activity/dna/delFavQuestion", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            r.store().removeWhere("dna_favs", o -> J.i(o, "user_id") == uid && J.i(o, "question_id") == id);
            return null;
        });
        s.get("/bank/module/stream/pull", r -> {
            Integer uid = r.userOrNull();
            int first = r.integer("module_id", 0);
            List<JsonObject> mods = r.store().where("modules", o -> r.store().first("dna_videos", v -> J.i(v, "module_id") == J.i(o, "id")) != null);
            mods.sort(Comparator.comparingInt((JsonObject m) -> J.i(m, "id") == first ? 0 : 1));
            return J.obj("list", J.map(mods, m -> streamVideo(r, m, uid)));
        });
        // A second praise takes the praise back.
        s.post("/bank/module/stream/praise", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            r.store().need("modules", id);
            if (r.store().removeWhere("stream_praises", o -> J.i(o, "user_id") == uid && J.i(o, "module_id") == id) == 0)
                r.store().add("stream_praises", J.obj("user_id", uid, "module_id", id));
            return null;
        });

        // ---- VIP packages ----
        s.get("/bank/vip/pack", r -> J.obj("list", J.arr(
                vipPack(1, "month", "月卡", 1, "39", "59", false),
                vipPack(2, "quarter", "季卡", 3, "99", "177", true),
                vipPack(3, "year", "年卡", 12, "298", "708", false)), "h5", r.server.fileUrl("vip.html")));

        // ---- my study: collection and history ----
        s.get("/bank/module/fav/list", r -> {
            int uid = r.uid();
            JsonArray series = new JsonArray();
            for (JsonObject f : r.store().mine("favs", uid, o -> J.s(o, "type").equals("series"))) {
                JsonObject se = r.store().get("series", J.i(f, "target_id"));
                if (se == null) continue;
                series.add(J.obj("id", J.i(se, "id"), "name", J.s(se, "name"), "short_name", J.s(se, "short_name"),
                        "desc", J.s(se, "desc"), "introduce", J.s(se, "desc"), "cate_id", J.i(se, "cate_id"),
                        "cate_ico", r.server.fileUrl("module.png"), "module_num", J.a(se, "module_ids").size(),
                        "learn_num", J.i(se, "fav")));
            }
            Map<String, JsonArray> byExam = new LinkedHashMap<>();
            for (JsonObject f : r.store().mine("favs", uid, o -> J.s(o, "type").equals("module"))) {
                JsonObject m = r.store().get("modules", J.i(f, "target_id"));
                if (m == null) continue;
                byExam.computeIfAbsent(J.s(m, "exam"), k -> new JsonArray()).add(favModuleItem(r, m, uid));
            }
            JsonArray module = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byExam.entrySet()) {
                JsonObject exam = r.store().first("exams", o -> J.s(o, "key").equals(e.getKey()));
                module.add(J.obj("id", J.i(exam, "id"), "name", J.s(exam, "name"), "list", e.getValue()));
            }
            return J.obj("series", series, "module", module);
        });
        s.get("/bank/module/fav/list/module", r -> {
            int uid = r.uid();
            JsonObject se = r.store().need("series", r.needInt("id"));
            JsonArray list = new JsonArray();
            float sum = 0;
            for (int mid : J.ints(J.a(se, "module_ids"))) {
                JsonObject m = r.store().get("modules", mid);
                if (m == null) continue;
                JsonObject item = favModuleItem(r, m, uid);
                sum += J.d(item, "progress");
                list.add(item);
            }
            return J.obj("progress", list.size() == 0 ? 0 : Math.round(sum / list.size()), "list", list);
        });
        s.get("/bank/module/node/history", r -> {
            int uid = r.uid();
            List<JsonObject> learned = r.store().mine("node_learn", uid, o -> true);
            learned.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed());
            String today = J.today(), yesterday = J.date(J.nowSec() - 86400);
            JsonArray t = new JsonArray(), y = new JsonArray(), more = new JsonArray();
            for (JsonObject l : learned) {
                JsonObject n = r.store().get("nodes", J.i(l, "node_id"));
                JsonObject m = r.store().get("modules", J.i(l, "module_id"));
                if (n == null || m == null) continue;
                String day = J.date(J.l(l, "create_at"));
                JsonObject item = J.obj("com_name", J.arr(J.s(n, "stage")), "day", day, "id", J.i(l, "id"),
                        "module_id", J.i(m, "id"), "module_name", J.s(m, "name"), "node_id", J.i(n, "id"), "node_name", J.s(n, "name"));
                (day.equals(today) ? t : day.equals(yesterday) ? y : more).add(item);
            }
            return J.obj("today", t, "yesterday", y, "more", more);
        });
    }

    /** sac.entry.SeriesItem with its favourite count and the user's favourite mark. */
    static JsonObject seriesItem(Request r, JsonObject se, JsonObject cate, Integer uid) {
        int id = J.i(se, "id");
        int favs = J.i(se, "fav") + r.store().count("favs", o -> J.s(o, "type").equals("series") && J.i(o, "target_id") == id);
        boolean mine = uid != null && r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("series") && J.i(o, "target_id") == id) != null;
        return J.obj("id", id, "name", J.s(se, "name"), "short_name", J.s(se, "short_name"), "desc", J.s(se, "desc"),
                "fav", favs, "favorable", mine, "hot", J.b(se, "hot"), "p_cate_name", J.s(cate, "name"));
    }

    static boolean isVip(Request r, Integer uid) {
        JsonObject u = uid == null ? null : r.store().get("users", uid);
        return u != null && J.l(u, "vip_expire_time") > J.nowSec();
    }

    /** A free module, or any module for a VIP user. */
    static boolean hasRight(Request r, Integer uid, JsonObject m) {
        return !J.b(m, "is_vip") || isVip(r, uid);
    }

    /** main.entry.ModuleType: one filter group; its first item ("全部", empty id) clears the group. */
    private static JsonObject moduleType(int id, String name, String field, List<JsonObject> items) {
        JsonArray list = new JsonArray();
        list.add(J.obj("id", "", "name", "全部", "subject", 0, "pid", 0, "tag", ""));
        for (JsonObject o : items)
            list.add(J.obj("id", J.s(o, "key"), "name", J.s(o, "name"), "subject", J.i(o, "id"), "pid", id, "tag", J.s(o, "exam")));
        return J.obj("id", String.valueOf(id), "name", name, "field", field, "list", list);
    }

    private static List<String> keys(String csv) {
        List<String> out = new ArrayList<>();
        for (String k : Arrays.asList(csv.split(","))) if (!k.trim().isEmpty()) out.add(k.trim());
        return out;
    }

    private static boolean matches(JsonObject m, String kw) {
        return !kw.isEmpty() && (J.s(m, "name").contains(kw) || J.s(m, "keywords").contains(kw) || J.s(m, "tag_name").contains(kw));
    }

    private static String fileSize(String name) {
        try {
            byte[] b = name.isEmpty() ? null : SacServer.readData("files/" + name);
            return b == null ? "0K" : Math.max(1, b.length / 1024) + "K";
        } catch (java.io.IOException e) {
            return "0K";
        }
    }

    /** main.entry.SearchModule. */
    private static JsonObject searchModule(Request r, JsonObject m) {
        return J.obj("id", J.i(m, "id"), "name", J.s(m, "name"), "ico", r.server.url(J.s(m, "ico")),
                "tag_color", J.s(m, "tag_color"), "tag_name", J.s(m, "tag_name"), "study_num", StartEndpoints.learnNum(r, m),
                "subject", J.s(m, "subject"), "resource_type", J.i(m, "resource_type"), "is_vip", J.b(m, "is_vip") ? 1 : 0);
    }

    /** sac.entry.ModuleDetail. */
    static JsonObject moduleDetail(Request r, JsonObject m) {
        Integer uid = r.userOrNull();
        int mid = J.i(m, "id");
        Map<String, JsonArray> stages = new LinkedHashMap<>();
        int videos = 0, cards = 0, questions = 0, wares = 0;
        for (JsonObject n : r.store().where("nodes", o -> J.i(o, "module_id") == mid)) {
            stages.computeIfAbsent(J.s(n, "stage"), k -> new JsonArray())
                    .add(J.obj("id", J.i(n, "id"), "name", J.s(n, "name"), "stage", J.s(n, "stage")));
            switch (J.s(n, "type")) {
                case "video": videos++; break;
                case "card": cards += Math.max(1, J.a(n, "card_ids").size()); break;
                case "pdf": wares++; break;
                default: questions++;
            }
        }
        JsonArray stage = new JsonArray();
        for (Map.Entry<String, JsonArray> e : stages.entrySet()) stage.add(J.obj("list", e.getValue(), "name", e.getKey()));
        List<JsonObject> cs = comments(r, "module", mid);
        cs.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed());
        JsonArray comment = new JsonArray();
        for (JsonObject c : J.page(cs, 1, 3)) comment.add(comment(r, c, uid));
        JsonObject teacher = m.has("teacher") ? m.getAsJsonObject("teacher") : new JsonObject();
        boolean fav = uid != null && r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("module") && J.i(o, "target_id") == mid) != null;
        boolean booked = uid != null && r.store().mineFirst("subscribes", uid, o -> J.i(o, "module_id") == mid) != null;
        boolean live = J.i(m, "resource_type") == 5;
        return J.obj("id", mid, "share_template_type", 1, "name", J.s(m, "name"), "ico", r.server.url(J.s(m, "ico")),
                "min", J.i(m, "min"), "intro_imgs", J.arr(r.server.fileUrl("poster.png")), "crowd", J.s(m, "crowd"),
                "effect", J.s(m, "effect"), "recommend", J.s(m, "recommend"), "tag_name", J.s(m, "tag_name"),
                "tag_color", J.s(m, "tag_color"), "learn_num", StartEndpoints.learnNum(r, m), "video_num", videos,
                "card_num", cards, "question_num", questions, "courseware_num", wares, "cate_bg", r.server.fileUrl("module.png"),
                "is_vip", J.b(m, "is_vip"), "is_fav", fav, "comment", comment, "stage", stage,
                "teacher", J.obj("avatar", r.server.url(J.s(teacher, "avatar")), "nick", J.s(teacher, "nick")),
                "score", avgScore(r, "module", mid, J.d(m, "score")), "status", live ? "wait" : "normal",
                "start_time", J.s(m, "start_time"), "subscribe", booked, "is_lock", false, "keys", 0,
                "resource_type", J.i(m, "resource_type"), "share_h5", r.server.fileUrl("share.html") + "?module_id=" + mid,
                "share_title", J.s(m, "name"), "share_desc", J.s(m, "desc"),
                "live", J.obj("id", mid, "title", J.s(m, "name"), "is_live", false, "start_time", 0, "end_time", 0, "channel", 0,
                        "cover", r.server.url(J.s(m, "ico")), "vid", null, "is_vip", J.b(m, "is_vip") ? 1 : 0, "resource_id", mid,
                        "resource", new JsonArray()),
                "pdf_state", "", "is_auth", hasRight(r, uid, m),
                "make_plan", J.obj("btn_txt", "开通会员学习", "price", 39, "customer_url", "", "url", "", "pay_url", r.server.fileUrl("pay.html")),
                "like_url", r.server.fileUrl("share.html"), "is_match", 0, "url", m.has("url") ? J.s(m, "url") : null);
    }

    private static List<JsonObject> comments(Request r, String type, int id) {
        return r.store().where("comments", o -> J.s(o, "type").equals(type) && J.i(o, "target_id") == id);
    }

    private static double avgScore(Request r, String type, int id, double def) {
        List<JsonObject> cs = comments(r, type, id);
        if (cs.isEmpty()) return def;
        double sum = 0;
        for (JsonObject c : cs) sum += J.d(c, "score");
        return Math.round(sum / cs.size() * 10) / 10.0;
    }

    /** sac.entry.Comment. */
    private static JsonObject comment(Request r, JsonObject c, Integer uid) {
        JsonObject u = r.store().get("users", J.i(c, "user_id"));
        return J.obj("avatar", r.server.url(J.s(u, "avatar")), "content", J.s(c, "content"), "create_at", J.date(J.l(c, "create_at")),
                "id", J.i(c, "id"), "is_my", uid != null && J.i(c, "user_id") == uid, "nick", J.s(u, "nick"),
                "score", J.d(c, "score"), "user_id", J.i(c, "user_id"));
    }

    /** sac.entry.SeriesComments: one page of comments with the target's average and count. */
    private static JsonObject commentPage(Request r, String type, int id, List<JsonObject> list, int page) {
        Integer uid = r.userOrNull();
        JsonObject target = r.store().get(type.equals("module") ? "modules" : "series", id);
        double def = type.equals("module") ? J.d(target, "score") : 0;
        return J.obj("avg_score", avgScore(r, type, id, def), "number", list.size(), "title", J.s(target, "name"),
                "list", J.map(J.page(list, page, PAGE), c -> comment(r, c, uid)), "is_more", page * PAGE < list.size(),
                "dislike_url", null, "like_url", type.equals("module") ? r.server.fileUrl("share.html") : null);
    }

    private static Object removeComment(Request r) {
        int uid = r.uid();
        int id = r.needInt("id");
        JsonObject c = r.store().need("comments", id);
        if (J.i(c, "user_id") != uid) throw new SacServer.ApiError("Forbidden", "只能删除自己的评论");
        r.store().removeWhere("comments", o -> J.i(o, "id") == id);
        return new JsonArray();
    }

    /** main.entry.QuestionVideo. */
    private static JsonObject questionVideo(Request r, JsonObject v, Integer uid) {
        int id = J.i(v, "id");
        boolean fav = uid != null && r.store().mineFirst("dna_favs", uid, o -> J.i(o, "question_id") == id) != null;
        return J.obj("comment_num", r.store().count("dna_comments", o -> J.i(o, "question_id") == id), "id", id,
                "is_praise", fav ? 1 : 0, "name", J.s(v, "name"),
                "praise_num", r.store().count("dna_favs", o -> J.i(o, "question_id") == id),
                "share_url", r.server.fileUrl("share.html") + "?question_id=" + id, "share_desc", J.s(v, "desc"),
                "share_num", 0, "vid", J.s(v, "vid"));
    }

    /** sac.entry.DnaComment. */
    private static JsonObject dnaComment(Request r, JsonObject c, Integer uid) {
        JsonObject u = r.store().get("users", J.i(c, "user_id"));
        return J.obj("id", J.i(c, "id"), "avatar", r.server.url(J.s(u, "avatar")), "nick", J.s(u, "nick"),
                "create_at", J.dateTime(J.l(c, "create_at")), "content", J.s(c, "content"),
                "is_mine", uid != null && J.i(c, "user_id") == uid);
    }

    /** main.entry.StarModuleVideo: a module's stream video with its praise and comments. */
    private static JsonObject streamVideo(Request r, JsonObject m, Integer uid) {
        int mid = J.i(m, "id");
        JsonObject v = r.store().first("dna_videos", o -> J.i(o, "module_id") == mid);
        List<JsonObject> cs = comments(r, "module", mid);
        JsonArray comment = new JsonArray();
        for (JsonObject c : J.page(cs, 1, 5)) comment.add(comment(r, c, uid));
        return J.obj("id", mid, "name", J.s(m, "name"), "desc", J.s(m, "desc"), "vid", J.s(v, "vid"),
                "study_num", StartEndpoints.learnNum(r, m), "tag_name", J.s(m, "tag_name"), "tag_ico", r.server.fileUrl("tag.png"),
                "tag_color", J.s(m, "tag_color"), "is_vip", J.b(m, "is_vip"), "is_lock", J.b(m, "is_vip"),
                "is_praise", uid != null && r.store().mineFirst("stream_praises", uid, o -> J.i(o, "module_id") == mid) != null,
                "praise_num", r.store().count("stream_praises", o -> J.i(o, "module_id") == mid),
                "comment_num", cs.size(), "comment", comment);
    }

    /** sac.entry.VipPackage. */
    private static JsonObject vipPack(int id, String key, String name, int month, String price, String original, boolean hot) {
        String perDay = String.format("%.2f", Double.parseDouble(price) / (month * 30));
        return J.obj("desc", month + "个月会员", "ico", "", "id", id, "key", key, "lev", id, "month", month, "name", name,
                "is_hot", hot, "per_day", perDay, "price", price, "original_price", original, "isSelected", false);
    }

    /** study.entry.FavModuleItem / SeriesModuleItem: a module with the user's learning progress. */
    private static JsonObject favModuleItem(Request r, JsonObject m, int uid) {
        int mid = J.i(m, "id");
        int total = r.store().count("nodes", o -> J.i(o, "module_id") == mid);
        int learned = (int) r.store().mine("node_learn", uid, o -> J.i(o, "module_id") == mid)
                .stream().map(o -> J.i(o, "node_id")).distinct().count();
        float progress = total == 0 ? 0 : Math.round(learned * 1000f / total) / 10f;
        JsonObject sub = r.store().first("subjects", o -> J.s(o, "key").equals(J.s(m, "subject")));
        return J.obj("id", mid, "name", J.s(m, "name"), "ico", r.server.url(J.s(m, "ico")), "tag_ico", r.server.fileUrl("tag.png"),
                "tag_color", J.s(m, "tag_color"), "cate_id", J.i(sub, "id"), "component_num", total, "p_name", J.s(sub, "name"),
                "difficulty", (int) Math.round(J.d(m, "score")), "learn_num", StartEndpoints.learnNum(r, m),
                "tag_name", J.s(m, "tag_name"), "minute", J.i(m, "min"), "progress", progress,
                "is_vip", J.b(m, "is_vip"), "is_lock", false);
    }


    /** The home groups (sac.entry.Module list) holding only modules that pass the filter. */
    static JsonArray groups(Request r, Predicate<JsonObject> keep) {
        Integer uid = r.userOrNull();
        JsonArray groups = new JsonArray();
        for (JsonObject g : r.store().all("home_groups")) {
            JsonArray cates = new JsonArray();
            for (JsonObject c : J.objs(J.a(g, "cates"))) {
                JsonArray mods = new JsonArray();
                for (int id : J.ints(J.a(c, "module_ids"))) {
                    JsonObject m = r.store().get("modules", id);
                    if (m != null && keep.test(m)) mods.add(StartEndpoints.module3(r, m, uid));
                }
                cates.add(J.obj("id", J.i(c, "id"), "name", J.s(c, "name"), "list", mods));
            }
            groups.add(J.obj("id", J.i(g, "id"), "name", J.s(g, "name"), "null_ico", r.server.fileUrl("empty.png"),
                    "null_title", J.s(g, "null_title"), "null_desc", J.s(g, "null_desc"), "list", cates));
        }
        return groups;
    }


    static JsonObject subject(Request r, String key) {
        JsonObject o = r.store().first("subjects", x -> J.s(x, "key").equals(key));
        return o == null ? new JsonObject() : o;
    }
}
