package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Home part (com/soldedor/main, study): module catalogue and filter, search, module detail,
 * series, comments, star/DNA videos, favourites, study history, VIP packages.
 */
public final class MainEndpoints implements Endpoints {
    static final int PAGE = 10;

    @Override
    public void register(SacServer s) {
        s.get("/bank/index/module/v2/qtype", MainEndpoints::filterTypes);
        s.get("/bank/index/module/v2/byTags", r -> {
            Integer uid = r.userOrNull();
            Set<Integer> mine = uid == null ? Set.of() : myModuleIds(r, uid);
            boolean onlyMine = r.integer("is_buy", 0) == 1;
            Predicate<JsonObject> keep = m -> match(r, "exam", m) && match(r, "subject", m) && match(r, "sector", m)
                    && match(r, "qtype", m) && (!onlyMine || mine.contains(J.i(m, "id")));
            return groups(r, keep);
        });
        s.get("/bank/module/info", r -> moduleDetail(r, r.store().need("modules", r.needInt("id"))));
        s.post("/bank/module/subscribe", r -> {
            int uid = r.uid();
            int id = r.store().need("modules", r.needInt("id")).get("id").getAsInt();
            // The same call books and cancels; the app flips its flag on the empty answer.
            if (r.store().removeWhere("subscribes", o -> J.i(o, "user_id") == uid && J.i(o, "module_id") == id) == 0)
                r.store().add("subscribes", J.obj("user_id", uid, "module_id", id, "create_at", J.nowSec()));
            return null;
        });
        s.post("/bank/module/unlock", r -> {
            int uid = r.uid();
            JsonObject m = r.store().need("modules", r.needInt("id"));
            int keys = keys(r, uid);
            if (keys <= 0) throw new SacServer.ApiError("NoKey", "钥匙不足，无法解锁");
            r.store().add("unlocks", J.obj("user_id", uid, "module_id", J.i(m, "id")));
            return null;
        });
        // /bank/module/checkKeyCode is served by ServicesEndpoints.

        // ---- search ----
        s.get("/bank/module/search/suggest", r -> {
            Map<String, Long> counts = r.store().all("searches").stream()
                    .collect(Collectors.groupingBy(o -> J.s(o, "keyword"), LinkedHashMap::new, Collectors.counting()));
            List<String> hot = counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                    .map(Map.Entry::getKey).limit(6).collect(Collectors.toList());
            for (JsonObject sj : r.store().all("subjects")) if (hot.size() < 6 && !hot.contains(J.s(sj, "name"))) hot.add(J.s(sj, "name"));
            JsonArray hotArr = J.map(hot, k -> J.obj("keyword", k, "tag", counts.getOrDefault(k, 0L) > 1 ? "热" : ""));
            JsonArray like = new JsonArray();
            for (JsonObject m : r.store().all("modules")) if (like.size() < 4) like.add(J.obj("keyword", J.s(m, "name"), "tag", J.s(m, "tag_name")));
            return J.obj("hot", hotArr, "may_like", like);
        });
        s.post("/bank/module/search", r -> {
            String kw = r.need("keyword").trim();
            Integer uid = r.userOrNull();
            r.store().add("searches", J.obj("user_id", uid == null ? 0 : uid, "keyword", kw, "is_click", r.bool("is_click", false)));
            List<JsonObject> mods = r.store().where("modules", m -> contains(m, kw, "name", "desc", "keywords", "tag_name")
                    || contains(subject(r, J.s(m, "subject")), kw, "name"));
            JsonArray subjects = new JsonArray();
            for (String key : mods.stream().map(m -> J.s(m, "subject")).distinct().collect(Collectors.toList()))
                subjects.add(J.obj("key", key, "name", J.s(subject(r, key), "name")));
            JsonArray wares = new JsonArray();
            for (JsonObject m : r.store().all("modules")) {
                JsonArray ws = new JsonArray();
                for (JsonObject n : r.store().where("nodes", n -> J.i(n, "module_id") == J.i(m, "id")
                        && J.s(n, "type").equals("pdf") && (contains(n, kw, "name") || mods.contains(m))))
                    ws.add(J.obj("cover", r.server.url("module.png"), "id", J.i(n, "id"), "name", J.s(n, "name"),
                            "node", J.obj("name", J.s(n, "stage")), "preview_img", r.server.url("poster.png"),
                            "size", sizeOf(r, J.s(n, "file"))));
                if (ws.size() > 0) wares.add(J.obj("module", searchModule(r, m), "subject", J.s(subject(r, J.s(m, "subject")), "name"), "wares", ws));
            }
            return J.obj("subjects", subjects, "modules", J.map(mods, m -> searchModule(r, m)), "wares", wares);
        });

        // ---- favourites (modules, series, ...) ----
        // /bank/module/fav/add|remove are served by ServicesEndpoints.
        s.get("/bank/module/fav/list", r -> {
            int uid = r.uid();
            JsonArray series = new JsonArray();
            for (JsonObject f : r.store().mine("favs", uid, o -> J.s(o, "type").equals("series"))) {
                JsonObject se = r.store().get("series", J.i(f, "target_id"));
                if (se == null) continue;
                List<Integer> ids = J.ints(J.a(se, "module_ids"));
                series.add(J.obj("id", J.i(se, "id"), "name", J.s(se, "name"), "short_name", J.s(se, "short_name"),
                        "desc", J.s(se, "desc"), "introduce", J.s(se, "desc"), "cate_id", J.i(se, "cate_id"),
                        "cate_ico", r.server.url("tile.png"), "module_num", ids.size(), "learn_num", seriesLearnNum(r, se)));
            }
            Map<String, JsonArray> bySubject = new LinkedHashMap<>();
            for (JsonObject f : r.store().mine("favs", uid, o -> J.s(o, "type").equals("module"))) {
                JsonObject m = r.store().get("modules", J.i(f, "target_id"));
                if (m != null) bySubject.computeIfAbsent(J.s(m, "subject"), k -> new JsonArray()).add(favModuleItem(r, m, uid));
            }
            JsonArray modules = new JsonArray();
            for (Map.Entry<String, JsonArray> e : bySubject.entrySet()) {
                JsonObject sj = subject(r, e.getKey());
                modules.add(J.obj("id", J.i(sj, "id"), "name", J.s(sj, "name"), "list", e.getValue()));
            }
            return J.obj("series", series, "module", modules);
        });
        s.get("/bank/module/fav/list/module", r -> {
            int uid = r.uid();
            JsonObject se = r.store().need("series", r.needInt("id"));
            JsonArray list = new JsonArray();
            float sum = 0;
            for (int id : J.ints(J.a(se, "module_ids"))) {
                JsonObject m = r.store().get("modules", id);
                if (m == null) continue;
                JsonObject item = favModuleItem(r, m, uid);
                sum += item.get("progress").getAsFloat();
                list.add(item);
            }
            return J.obj("progress", list.size() == 0 ? 0 : Math.round(sum / list.size()), "list", list);
        });
        s.get("/bank/module/node/history", r -> {
            int uid = r.uid();
            List<JsonObject> learned = r.store().mine("node_learn", uid, o -> true);
            learned.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "time")).reversed());
            String today = J.today(), yesterday = J.date(J.nowSec() - 86400);
            JsonArray t = new JsonArray(), y = new JsonArray(), more = new JsonArray();
            for (JsonObject l : learned) {
                JsonObject n = r.store().get("nodes", J.i(l, "node_id"));
                JsonObject m = r.store().get("modules", J.i(l, "module_id"));
                if (n == null || m == null) continue;
                String day = J.date(J.l(l, "time"));
                JsonObject item = J.obj("com_name", J.arr(typeName(J.s(n, "type"))), "day", day, "id", J.i(l, "id"),
                        "module_id", J.i(m, "id"), "module_name", J.s(m, "name"), "node_id", J.i(n, "id"), "node_name", J.s(n, "name"));
                (day.equals(today) ? t : day.equals(yesterday) ? y : more).add(item);
            }
            return J.obj("today", t, "yesterday", y, "more", more);
        });

        // ---- series ----
        s.get("/bank/module/series/cate", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.store().all("series_cates")) {
                List<JsonObject> ses = r.store().where("series", o -> J.i(o, "cate_id") == J.i(c, "id"));
                int favs = 0;
                for (JsonObject se : ses) favs += seriesItem(r, se, c, null).get("fav").getAsInt();
                out.add(J.obj("name", J.s(c, "name"), "ico", r.server.url("tile.png"), "fav_num", favs,
                        "list", J.map(ses, se -> J.obj("id", J.i(se, "id"), "name", J.s(se, "name"), "short_name", J.s(se, "short_name"),
                                "desc", J.s(se, "desc"), "p_cate_name", J.s(c, "name")))));
            }
            return out;
        });
        s.get("/bank/module/series/info", r -> {
            Integer uid = r.userOrNull();
            JsonObject se = r.store().need("series", r.needInt("id"));
            int sid = J.i(se, "id");
            JsonArray chapters = new JsonArray();
            JsonArray icos = new JsonArray();
            int sort = 1;
            for (int id : J.ints(J.a(se, "module_ids"))) {
                JsonObject m = r.store().get("modules", id);
                if (m == null) continue;
                icos.add(r.server.url(J.s(m, "ico")));
                chapters.add(J.obj("desc", J.s(m, "desc"), "id", id, "module", J.arr(seriesModule(r, m)),
                        "series_id", sid, "sort", sort, "title", "第" + sort++ + "站 " + J.s(m, "name")));
            }
            JsonArray comments = new JsonArray();
            for (JsonObject c : J.page(comments(r, "series", sid, "time"), 1, 3))
                comments.add(J.obj("avatar", r.server.url(J.s(c, "avatar")), "content", J.s(c, "content"),
                        "create_at", J.date(J.l(c, "create_at")), "id", J.i(c, "id"), "nick", J.s(c, "nick"),
                        "score", J.d(c, "score"), "user_id", J.i(c, "user_id")));
            return J.obj("cate_id", J.i(se, "cate_id"), "chapter", chapters, "comment", comments, "desc", J.s(se, "desc"),
                    "id", sid, "introduce", J.s(se, "desc"), "is_fav", uid != null && fav(r, uid, "series", sid) != null,
                    "module_num", chapters.size(), "module_ico", icos, "module_bg_ico", icos,
                    "learn_num", seriesLearnNum(r, se), "name", J.s(se, "name"), "short_name", J.s(se, "short_name"));
        });

        // ---- comments ----
        s.get("/bank/module/comment", r -> commentPage(r, r.str("type", "module"), r.needInt("id"), null, r.str("order"), r.integer("page", 1)));
        s.get("/bank/module/commentV2", r -> commentPage(r, "module", r.needInt("id"), r.param("zan"), "time", r.integer("page", 1)));
        s.get("/bank/module/comment/tags", r -> {
            JsonObject tags = r.store().config("comment_tags").getAsJsonObject();
            String type = r.str("type", "module");
            JsonObject target = "series".equals(type) ? r.store().get("series", r.integer("id", 0)) : r.store().get("modules", r.integer("id", 0));
            tags.addProperty("ico", r.server.url("module.png"));
            tags.addProperty("title", target == null ? "" : J.s(target, "name"));
            return tags;
        });
        s.post("/bank/module/comment/submit", r -> {
            int uid = r.uid();
            String type = r.str("type", "module");
            int id = r.needInt("id");
            checkTarget(r, type, id);
            int score = r.integer("score", 5);
            if (score < 1 || score > 5) throw new SacServer.ApiError("ParamError", "评分应为1到5星");
            String content = r.str("content").trim();
            if (content.isEmpty()) throw new SacServer.ApiError("ParamError", "请填写评价内容");
            JsonObject u = r.store().need("users", uid);
            JsonObject c = r.store().add("comments", J.obj("type", type, "target_id", id, "user_id", uid,
                    "nick", J.s(u, "nick"), "avatar", J.s(u, "avatar"), "score", score,
                    "difficulty", r.integer("difficulty", 0), "harvest", r.integer("harvest", 0),
                    "content", content, "create_at", J.nowSec()));
            return comment(r, c, uid);
        });
        SacServer.Handler remove = r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            JsonObject c = r.store().need("comments", id);
            if (J.i(c, "user_id") != uid) throw new SacServer.ApiError("Forbidden", "只能删除自己的评价");
            r.store().removeWhere("comments", o -> J.i(o, "id") == id);
            return null;
        };
        s.post("/bank/module/comment/remove", remove);
        s.post("/bank/module/comment/removeV2", remove);

        // ---- star / DNA videos ----
        s.get("/bank/activity/dna/info", r -> {
            Integer uid = r.userOrNull();
            JsonObject v = r.store().need("dna_videos", r.needInt("question_id"));
            r.store().add("dna_views", J.obj("question_id", J.i(v, "id"), "user_id", uid == null ? 0 : uid));
            JsonArray list = new JsonArray();
            // The tapped video comes first, as the feed opens on its first page.
            list.add(questionVideo(r, v, uid));
            for (JsonObject x : r.store().all("dna_videos")) if (J.i(x, "id") != J.i(v, "id")) list.add(questionVideo(r, x, uid));
            return J.obj("list", list, "title", J.s(v, "name"), "url", r.server.fileUrl("share.html"));
        });
        s.get("/bank/activity/dna/comments", r -> {
            Integer uid = r.userOrNull();
            int qid = r.needInt("question_id");
            List<JsonObject> cs = r.store().where("dna_comments", o -> J.i(o, "question_id") == qid);
            cs.sort(Comparator.comparingInt((JsonObject o) -> J.i(o, "id")).reversed());
            return J.obj("comments", J.map(cs, c -> dnaComment(r, c, uid)));
        });
        s.post("/bank/activity/dna/saveComment", r -> {
            int uid = r.uid();
            JsonObject v = r.store().need("dna_videos", r.needInt("question_id"));
            String text = r.need("comment").trim();
            JsonObject u = r.store().need("users", uid);
            JsonObject c = r.store().add("dna_comments", J.obj("question_id", J.i(v, "id"), "user_id", uid,
                    "nick", J.s(u, "nick"), "avatar", J.s(u, "avatar"), "content", text, "create_at", J.nowSec()));
            return J.obj("comment", dnaComment(r, c, uid));
        });
        s.post("/bank/activity/dna/delComment", r -> {
            int uid = r.uid();
            int id = r.needInt("comment_id");
            JsonObject c = r.store().need("dna_comments", id);
            if (J.i(c, "user_id") != uid) throw new SacServer.ApiError("Forbidden", "只能删除自己的评论");
            r.store().removeWhere("dna_comments", o -> J.i(o, "id") == id);
            return null;
        });
        s.post("/bank/activity/dna/favQuestion", r -> {
            int uid = r.uid();
            int id = r.store().need("dna_videos", r.needInt("id")).get("id").getAsInt();
            if (fav(r, uid, "dna", id) == null) r.store().add("favs", J.obj("user_id", uid, "type", "dna", "target_id", id, "create_at", J.nowSec()));
            return true;
        });
        s.post("/bank/activity/dna/delFavQuestion", r -> {
            int uid = r.uid();
            int id = r.needInt("id");
            r.store().removeWhere("favs", o -> J.i(o, "user_id") == uid && J.s(o, "type").equals("dna") && J.i(o, "target_id") == id);
            return true;
        });
        s.get("/bank/module/stream/pull", r -> {
            Integer uid = r.userOrNull();
            int mid = r.integer("module_id", 0);
            JsonArray list = new JsonArray();
            for (JsonObject v : r.store().where("dna_videos", o -> mid == 0 || J.i(o, "module_id") == mid)) {
                JsonObject m = r.store().get("modules", J.i(v, "module_id"));
                int id = J.i(v, "id");
                List<JsonObject> cs = comments(r, "module", J.i(v, "module_id"), "time");
                list.add(J.obj("id", J.i(v, "module_id"), "name", J.s(v, "name"), "desc", J.s(v, "desc"), "vid", J.s(v, "vid"),
                        "module_id", J.i(v, "module_id"),
                        "study_num", m == null ? 0 : StartEndpoints.learnNum(r, m), "tag_name", J.s(m, "tag_name"),
                        "tag_ico", r.server.url("tag.png"), "tag_color", J.s(m, "tag_color"), "is_vip", J.b(m, "is_vip"),
                        "is_lock", J.b(m, "is_vip"), "is_praise", uid != null && praised(r, uid, J.i(v, "module_id")),
                        "praise_num", praises(r, J.i(v, "module_id")), "comment_num", cs.size(),
                        "comment", J.map(J.page(cs, 1, 3), c -> comment(r, c, uid))));
            }
            return J.obj("list", list);
        });
        s.post("/bank/module/stream/praise", r -> {
            int uid = r.uid();
            int id = r.store().need("modules", r.needInt("id")).get("id").getAsInt();
            if (praised(r, uid, id)) r.store().removeWhere("praises", o -> J.i(o, "user_id") == uid && J.i(o, "module_id") == id);
            else r.store().add("praises", J.obj("user_id", uid, "module_id", id));
            return J.obj("is_praise", praised(r, uid, id), "praise_num", praises(r, id));
        });

        s.get("/bank/vip/pack", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : r.store().all("vip_packs")) {
                JsonObject c = p.deepCopy();
                c.addProperty("ico", r.server.url(J.s(p, "ico")));
                c.addProperty("isSelected", false);
                list.add(c);
            }
            return J.obj("list", list, "h5", r.server.fileUrl("vip.html"));
        });
    }

    // ---- catalogue ----

    private static JsonArray filterTypes(Request r) {
        JsonArray out = new JsonArray();
        out.add(filterType("exam", "考试", r.store().all("exams"), r));
        out.add(filterType("subject", "科目", r.store().all("subjects"), r));
        out.add(filterType("sector", "阶段", r.store().all("sectors"), r));
        out.add(filterType("qtype", "类型", r.store().all("qtypes"), r));
        return out;
    }

    private static JsonObject filterType(String field, String name, List<JsonObject> items, Request r) {
        JsonArray list = J.arr(J.obj("id", "0", "name", "全部", "subject", 0, "pid", 0, "tag", ""));
        for (JsonObject o : items) {
            JsonObject exam = field.equals("subject") ? r.store().first("exams", e -> J.s(e, "key").equals(J.s(o, "exam"))) : null;
            list.add(J.obj("id", J.s(o, "key"), "name", J.s(o, "name"), "subject", field.equals("subject") ? J.i(o, "id") : 0,
                    "pid", exam == null ? 0 : J.i(exam, "id"), "tag", ""));
        }
        return J.obj("id", field, "name", name, "field", field, "list", list);
    }

    private static boolean match(Request r, String field, JsonObject m) {
        String v = r.str(field);
        if (v.isEmpty()) return true;
        for (String x : v.split(",")) if (x.equals("0") || x.equals(J.s(m, field))) return true;
        return false;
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
                if (mods.size() > 0) cates.add(J.obj("id", J.i(c, "id"), "name", J.s(c, "name"), "list", mods));
            }
            groups.add(J.obj("id", J.i(g, "id"), "name", J.s(g, "name"), "null_ico", r.server.fileUrl("empty.png"),
                    "null_title", J.s(g, "null_title"), "null_desc", J.s(g, "null_desc"), "list", cates));
        }
        return groups;
    }

    /** Modules the user learns in, subscribed to, or holds a course for. */
    static Set<Integer> myModuleIds(Request r, int uid) {
        Set<Integer> ids = new java.util.LinkedHashSet<>();
        for (JsonObject o : r.store().mine("node_learn", uid, x -> true)) ids.add(J.i(o, "module_id"));
        for (JsonObject o : r.store().mine("subscribes", uid, x -> true)) ids.add(J.i(o, "module_id"));
        for (JsonObject o : r.store().mine("plan_joins", uid, x -> !J.b(x, "quit"))) {
            JsonObject p = r.store().get("plans", J.i(o, "plan_id"));
            for (JsonObject st : J.objs(J.a(p, "stages")))
                for (JsonObject t : J.objs(J.a(st, "tasks"))) if (J.i(t, "module_id") > 0) ids.add(J.i(t, "module_id"));
        }
        return ids;
    }

    static JsonObject moduleDetail(Request r, JsonObject m) {
        Integer uid = r.userOrNull();
        int mid = J.i(m, "id");
        List<JsonObject> nodes = r.store().where("nodes", n -> J.i(n, "module_id") == mid);
        Map<String, JsonArray> stages = new LinkedHashMap<>();
        int videos = 0, cards = 0, questions = 0, wares = 0;
        for (JsonObject n : nodes) {
            stages.computeIfAbsent(J.s(n, "stage"), k -> new JsonArray()).add(J.obj("id", J.i(n, "id"), "name", J.s(n, "name"),
                    "stage", J.s(n, "stage"), "title", J.s(n, "name"), "start_time", J.s(m, "start_time"), "end_time", "", "liveStatus", 0));
            switch (J.s(n, "type")) {
                case "video": videos++; break;
                case "card": cards += J.a(n, "card_ids").size(); break;
                case "choice": case "whole_paper": questions += J.a(r.store().get("papers", J.i(n, "paper_id")), "question_ids").size(); break;
                case "pdf": wares++; break;
                default:
            }
        }
        JsonArray stageArr = new JsonArray();
        for (Map.Entry<String, JsonArray> e : stages.entrySet()) stageArr.add(J.obj("name", e.getKey(), "list", e.getValue()));
        boolean vip = J.b(m, "is_vip");
        boolean isVipUser = uid != null && J.l(r.store().get("users", uid), "vip_expire_time") > J.nowSec();
        boolean auth = !vip || isVipUser;
        boolean live = J.i(m, "resource_type") == 5;
        return J.obj("id", mid, "share_template_type", 1, "name", J.s(m, "name"), "ico", r.server.url(J.s(m, "ico")),
                "min", J.i(m, "min"), "intro_imgs", new JsonArray(), "crowd", J.s(m, "crowd"),
                "effect", J.s(m, "effect"), "recommend", J.s(m, "recommend"), "tag_name", J.s(m, "tag_name"),
                "tag_color", J.s(m, "tag_color"), "learn_num", StartEndpoints.learnNum(r, m), "video_num", videos,
                "card_num", cards, "question_num", questions, "courseware_num", wares, "cate_bg", r.server.url("poster.png"),
                "is_vip", vip, "is_fav", uid != null && fav(r, uid, "module", mid) != null,
                "comment", J.map(J.page(comments(r, "module", mid, "time"), 1, 3), c -> comment(r, c, uid)),
                "stage", stageArr,
                "teacher", J.obj("nick", J.s(m.getAsJsonObject("teacher"), "nick"), "avatar", r.server.url(J.s(m.getAsJsonObject("teacher"), "avatar"))),
                "score", avgScore(r, "module", mid, J.d(m, "score")),
                "status", live ? "pre" : "active", "start_time", J.s(m, "start_time"),
                "subscribe", uid != null && r.store().mineFirst("subscribes", uid, o -> J.i(o, "module_id") == mid) != null,
                "is_lock", !auth, "keys", uid == null ? 0 : keys(r, uid), "resource_type", J.i(m, "resource_type"),
                "share_h5", r.server.fileUrl("share.html") + "?module=" + mid, "share_title", J.s(m, "name"),
                "share_desc", J.s(m, "desc"),
                "live", LiveEndpoints.live(r, mid, J.obj("id", mid, "title", J.s(m, "name"), "is_live", false, "start_time", 0, "end_time", 0,
                        "channel", 0, "cover", r.server.url(J.s(m, "ico")), "vid", null, "is_vip", vip ? 1 : 0,
                        "resource_id", 0, "resource", new JsonArray(), "desc", J.s(m, "desc"), "btn_txt", "预约", "url", "")),
                "pdf_state", m.has("pdf") ? "可下载" : "",
                "is_auth", auth,
                "make_plan", J.obj("btn_txt", auth ? "开始学习" : "开通会员学习", "price", 0, "customer_url", "",
                        "url", "", "pay_url", r.server.fileUrl("vip.html")),
                "like_url", r.server.fileUrl("share.html"), "is_match", 0);
    }

    private static JsonObject searchModule(Request r, JsonObject m) {
        return J.obj("id", J.i(m, "id"), "name", J.s(m, "name"), "ico", r.server.url(J.s(m, "ico")),
                "tag_color", J.s(m, "tag_color"), "tag_name", J.s(m, "tag_name"), "study_num", StartEndpoints.learnNum(r, m),
                "subject", J.s(subject(r, J.s(m, "subject")), "name"), "resource_type", J.i(m, "resource_type"),
                "is_vip", J.b(m, "is_vip") ? 1 : 0);
    }

    private static JsonObject seriesModule(Request r, JsonObject m) {
        return J.obj("difficulty", 3.0, "ico", r.server.url(J.s(m, "ico")), "id", J.i(m, "id"), "learn_minute", J.i(m, "min"),
                "learn_num", StartEndpoints.learnNum(r, m), "name", J.s(m, "name"), "sub_title", J.s(m, "desc"),
                "fore_color", "#FFFFFFFF", "back_color", J.s(m, "tag_color"), "tag_name", J.s(m, "tag_name"),
                "tag_ico", r.server.url("tag.png"), "tag_color", J.s(m, "tag_color"), "is_vip", J.b(m, "is_vip"),
                "is_lock", J.b(m, "is_vip"));
    }

    /** study FavModuleItem / SeriesModuleItem: a module with the user's progress (percent of nodes learned). */
    static JsonObject favModuleItem(Request r, JsonObject m, int uid) {
        return J.obj("id", J.i(m, "id"), "name", J.s(m, "name"), "ico", r.server.url(J.s(m, "ico")),
                "tag_ico", r.server.url("tag.png"), "tag_color", J.s(m, "tag_color"), "cate_id", 0,
                "component_num", r.store().count("nodes", n -> J.i(n, "module_id") == J.i(m, "id")),
                "p_name", J.s(subject(r, J.s(m, "subject")), "name"), "difficulty", 3,
                "learn_num", StartEndpoints.learnNum(r, m), "tag_name", J.s(m, "tag_name"), "minute", J.i(m, "min"),
                "progress", progress(r, m, uid), "is_vip", J.b(m, "is_vip"), "is_lock", J.b(m, "is_vip"));
    }

    static float progress(Request r, JsonObject m, int uid) {
        int mid = J.i(m, "id");
        int total = r.store().count("nodes", n -> J.i(n, "module_id") == mid);
        int learned = r.store().count("node_learn", o -> J.i(o, "user_id") == uid && J.i(o, "module_id") == mid);
        return total == 0 ? 0 : Math.round(learned * 100f / total);
    }

    private static int seriesLearnNum(Request r, JsonObject se) {
        int n = 0;
        for (int id : J.ints(J.a(se, "module_ids"))) {
            JsonObject m = r.store().get("modules", id);
            if (m != null) n = Math.max(n, StartEndpoints.learnNum(r, m));
        }
        return n;
    }

    /** sac.entry.SeriesItem with its favourite count and the user's favourite mark. */
    static JsonObject seriesItem(Request r, JsonObject se, JsonObject cate, Integer uid) {
        int id = J.i(se, "id");
        int favs = r.store().count("favs", o -> J.s(o, "type").equals("series") && J.i(o, "target_id") == id);
        return J.obj("id", id, "name", J.s(se, "name"), "short_name", J.s(se, "short_name"), "desc", J.s(se, "desc"),
                "fav", favs, "favorable", uid != null && fav(r, uid, "series", id) != null, "hot", J.b(se, "hot"),
                "p_cate_name", J.s(cate, "name"));
    }

    // ---- comments ----

    static List<JsonObject> comments(Request r, String type, int id, String order) {
        List<JsonObject> cs = r.store().where("comments", o -> J.s(o, "type").equals(type) && J.i(o, "target_id") == id);
        if ("time".equals(order)) cs.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed());
        else cs.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "score")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject o) -> J.l(o, "create_at")).reversed()));
        return cs;
    }

    static float avgScore(Request r, String type, int id, double def) {
        List<JsonObject> cs = comments(r, type, id, "time");
        if (cs.isEmpty()) return (float) def;
        double sum = 0;
        for (JsonObject c : cs) sum += J.d(c, "score");
        return Math.round(sum / cs.size() * 10) / 10f;
    }

    /** SeriesComments: one page of comments with the average score; zan "1" = good (4-5 stars), "0" = the rest. */
    private static JsonObject commentPage(Request r, String type, int id, String zan, String order, int page) {
        Integer uid = r.userOrNull();
        List<JsonObject> all = comments(r, type, id, order);
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject c : all)
            if (zan == null || zan.isEmpty() || zan.equals("null") || (zan.equals("1") == (J.d(c, "score") >= 4))) cs.add(c);
        JsonObject target = "series".equals(type) ? r.store().get("series", id) : r.store().get("modules", id);
        return J.obj("avg_score", avgScore(r, type, id, target == null ? 0 : J.d(target, "score")), "number", cs.size(),
                "title", target == null ? "" : J.s(target, "name"),
                "list", J.map(J.page(cs, page, PAGE), c -> comment(r, c, uid)),
                "is_more", page * PAGE < cs.size(),
                "dislike_url", r.server.fileUrl("share.html"), "like_url", r.server.fileUrl("share.html"));
    }

    /** sac.entry.Comment. */
    static JsonObject comment(Request r, JsonObject c, Integer uid) {
        return J.obj("id", J.i(c, "id"), "avatar", r.server.url(J.s(c, "avatar")), "nick", J.s(c, "nick"),
                "create_at", J.date(J.l(c, "create_at")), "score", J.d(c, "score"), "content", J.s(c, "content"),
                "is_my", uid != null && J.i(c, "user_id") == uid, "user_id", J.i(c, "user_id"));
    }

    private static JsonObject dnaComment(Request r, JsonObject c, Integer uid) {
        return J.obj("id", J.i(c, "id"), "avatar", r.server.url(J.s(c, "avatar")), "nick", J.s(c, "nick"),
                "create_at", J.dateTime(J.l(c, "create_at")), "content", J.s(c, "content"),
                "is_mine", uid != null && J.i(c, "user_id") == uid);
    }

    private static JsonObject questionVideo(Request r, JsonObject v, Integer uid) {
        int id = J.i(v, "id");
        return J.obj("comment_num", r.store().count("dna_comments", o -> J.i(o, "question_id") == id), "id", id,
                // The app's praise on a question video is the favQuestion call.
                "is_praise", uid != null && fav(r, uid, "dna", id) != null ? 1 : 0, "name", J.s(v, "name"),
                "praise_num", r.store().count("favs", o -> J.s(o, "type").equals("dna") && J.i(o, "target_id") == id),
                "share_url", r.server.fileUrl("share.html") + "?video=" + id, "share_desc", J.s(v, "desc"),
                "share_num", 0, "vid", J.s(v, "vid"), "is_fav", uid != null && fav(r, uid, "dna", id) != null);
    }

    private static boolean praised(Request r, int uid, int id) {
        return r.store().mineFirst("praises", uid, o -> J.i(o, "module_id") == id) != null;
    }

    private static int praises(Request r, int id) {
        return r.store().count("praises", o -> J.i(o, "module_id") == id);
    }

    // ---- small lookups ----

    static JsonObject fav(Request r, int uid, String type, int id) {
        return r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals(type) && J.i(o, "target_id") == id);
    }

    private static void checkTarget(Request r, String type, int id) {
        String coll = type.equals("series") ? "series" : type.equals("module") ? "modules" : null;
        if (coll != null) r.store().need(coll, id);
    }

    static JsonObject subject(Request r, String key) {
        JsonObject o = r.store().first("subjects", x -> J.s(x, "key").equals(key));
        return o == null ? new JsonObject() : o;
    }

    /** Module keys a user holds: one per finished plan stage, minus those used. */
    static int keys(Request r, int uid) {
        return r.store().count("keys", o -> J.i(o, "user_id") == uid) - r.store().count("unlocks", o -> J.i(o, "user_id") == uid);
    }

    static String typeName(String type) {
        switch (type) {
            case "video": return "视频";
            case "choice": return "练习";
            case "whole_paper": return "整卷";
            case "essay": return "申论";
            case "card": return "卡片";
            case "pdf": return "讲义";
            default: return type;
        }
    }

    private static boolean contains(JsonObject o, String kw, String... keys) {
        for (String k : keys) if (J.s(o, k).contains(kw)) return true;
        return false;
    }

    static String sizeOf(Request r, String file) {
        try {
            byte[] b = file.isEmpty() ? null : SacServer.readData("files/" + file);
            return b == null ? "0KB" : Math.max(1, b.length / 1024) + "KB";
        } catch (java.io.IOException e) {
            return "0KB";
        }
    }
}
