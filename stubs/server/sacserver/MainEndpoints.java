package sacserver;

import java.util.function.Predicate;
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
            for (JsonObject x : r.store().all("dna_videos")) list.add(questionVideo(r, x, uid));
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
}
