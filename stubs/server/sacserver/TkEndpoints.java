package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The question bank's catalogue (tk/api/ApiService): exam types (seed "tk_types", grouped into the
 * two tabs of the question bank), paper areas, past papers per subject and area, and the training
 * tree per subject (seed "exams" as tabs, the question types of "subjects" as nodes). Choice exams
 * of a paper or a node are made and graded by PaperEndpoints; essay exams of a node
 * (/bank/tiku/sl/zx/*V2) are "essay_exams" with a node_id, marked by EssayEndpoints.
 */
public final class TkEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.get("/bank/tiku/exam/types", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject t : r.store().all("tk_types"))
                groups.computeIfAbsent(J.s(t, "group"), k -> new JsonArray()).add(J.obj("desc", J.s(t, "desc"),
                        "ico", r.server.url(J.s(t, "ico")), "key", J.s(t, "key"), "name", J.s(t, "name"), "subjects", J.a(t, "subjects")));
            JsonArray group = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) group.add(J.obj("name", e.getKey(), "types", e.getValue()));
            return J.obj("subjects", J.obj("gj", "公基", "ms", "面试", "sl", "申论", "xc", "行测", "zc", "职测"), "group", group);
        });
        s.get("/bank/module/tag/areas", r -> {
            List<String> names = areaNames(r);
            JsonArray areas = J.arr(J.obj("id", 0, "name", "全部", "isSelected", true));
            for (int i = 0; i < names.size(); i++) areas.add(J.obj("id", i + 1, "name", names.get(i), "isSelected", false));
            return J.obj("areas", areas);
        });
        s.get("/bank/tiku/{subject}/zj/papers", r -> {
            Integer uid = r.userOrNull();
            String subject = r.str("subject");
            boolean essay = "sl".equals(subject);
            String coll = essay ? "essay_exams" : "choice_exams";
            int areaId = r.integer("area_id", 0);
            List<String> areaNames = areaNames(r);
            String area = areaId > 0 && areaId <= areaNames.size() ? areaNames.get(areaId - 1) : null;
            // the paper of the user's latest past-paper exam is marked
            JsonObject latest = null;
            if (uid != null) for (JsonObject e : r.store().mine(coll, uid, o -> J.s(o, "exam_type").equals("zj")))
                if (latest == null || J.i(e, "id") > J.i(latest, "id")) latest = e;
            Map<Integer, JsonArray> byYear = new LinkedHashMap<>();
            Map<Integer, float[]> sums = new LinkedHashMap<>();
            for (JsonObject p : r.store().where(essay ? "essay_papers" : "papers", o -> J.s(o, "subject").equals(subject))) {
                if (area != null && !area.equals(J.s(p, "area"))) continue;
                int year = J.i(p, "year");
                JsonObject last = uid == null ? null : PaperEndpoints.lastSubmitted(r, uid, coll, J.i(p, "id"));
                byYear.computeIfAbsent(year, k -> new JsonArray()).add(J.obj("id", J.i(p, "id"), "name", J.s(p, "name"),
                        "last_score", last == null ? 0f : (float) J.d(last, "score_cache"), "last_use_sec", J.i(last, "use_sec"),
                        "isLastDo", latest != null && J.i(latest, "paper_id") == J.i(p, "id")));
                float[] sum = sums.computeIfAbsent(year, k -> new float[3]);
                for (JsonObject e : r.store().where(coll, o -> J.b(o, "submitted") && J.i(o, "paper_id") == J.i(p, "id"))) {
                    sum[0] += J.d(e, "score_cache");
                    sum[1] += J.i(e, "use_sec");
                    sum[2]++;
                }
            }
            JsonArray nodes = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : byYear.entrySet()) {
                float[] sum = sums.get(e.getKey());
                nodes.add(J.obj("avg_score", sum[2] == 0 ? 0f : Math.round(sum[0] * 10 / sum[2]) / 10f,
                        "avg_use_sec", sum[2] == 0 ? 0 : (int) (sum[1] / sum[2]), "id", e.getKey(), "name", e.getKey() + "年",
                        "papers", e.getValue(), "isExpand", true));
            }
            return J.obj("nodes", nodes);
        });
        s.get("/bank/tiku/{subject}/{key}/tree", r -> {
            Integer uid = r.userOrNull();
            String subject = r.str("subject");
            JsonArray tree = new JsonArray();
            for (JsonObject exam : r.store().all("exams")) {
                JsonArray children = new JsonArray();
                for (JsonObject t : r.store().where("subjects", o -> J.s(o, "exam").equals(J.s(exam, "key")))) {
                    JsonObject node = "sl".equals(subject) ? essayNode(r, uid, t) : choiceNode(r, uid, subject, t);
                    if (node != null) children.add(node);
                }
                if (children.size() > 0)
                    tree.add(J.obj("can_pop_ti", false, "children", children, "avg_use_sec", 0, "finish_num", 0, "id", J.i(exam, "id"),
                            "lev", 0, "name", J.s(exam, "name"), "right_rate", 0f, "ti_num", 0, "is_once_mode", false, "children_lev", 1,
                            "finish_question_num", 0, "ti_num_v2", 0, "isExpand", false, "isLastDo", false));
            }
            return J.obj("tree", tree);
        });

        // ---- essay (申论) training by node: the node's essay paper ----
        s.get("/bank/tiku/sl/zx/lastExamV2", r -> {
            int uid = r.uid();
            int node = r.needInt("node_id");
            JsonObject last = null;
            for (JsonObject e : r.store().mine("essay_exams", uid, o -> J.i(o, "node_id") == node && J.s(o, "exam_type").equals("zx")))
                if (last == null || J.i(e, "id") > J.i(last, "id")) last = e;
            if (last == null) return J.obj("last_exam", null);
            boolean done = J.b(last, "submitted");
            return J.obj("last_exam", J.obj("id", J.i(last, "id"), "paper_id", J.i(last, "paper_id"),
                    "paper_score", essayScore(r.store().need("essay_papers", J.i(last, "paper_id"))),
                    "score", (float) J.d(last, "score_cache"), "status", done ? 1 : 0, "is_submit", done));
        });
        s.post("/bank/tiku/sl/zx/createExamV2", r -> {
            int uid = r.uid();
            int node = r.needInt("node_id");
            JsonObject p = nodePaper(r, r.store().need("subjects", node));
            if (p == null) throw new SacServer.ApiError("NotFound", "该题型暂无题目");
            JsonObject e = r.store().add("essay_exams", J.obj("user_id", uid, "paper_id", J.i(p, "id"), "node_id", node, "exam_type", "zx",
                    "component_id", 0, "answers", new JsonArray(), "submitted", false, "use_sec", 0, "create_at", J.nowSec()));
            return J.obj("exam", J.obj("exam_type", "zx", "id", J.i(e, "id"), "node_id", node, "paper_id", J.i(p, "id"),
                    "paper_score", essayScore(p), "score", 0, "status", 0), "node_id", node);
        });
    }

    /** Paper areas (e.g. 国考, 省考), ids 1.. in this order; 0 = all. */
    static List<String> areaNames(Request r) {
        List<String> names = new ArrayList<>();
        for (JsonObject p : r.store().all("papers")) if (!names.contains(J.s(p, "area"))) names.add(J.s(p, "area"));
        for (JsonObject p : r.store().all("essay_papers")) if (!names.contains(J.s(p, "area"))) names.add(J.s(p, "area"));
        return names;
    }

    /** A question type with its questions of the subject, done and right counted from the user's submitted exams. */
    private static JsonObject choiceNode(Request r, Integer uid, String subject, JsonObject t) {
        List<Integer> qids = PaperEndpoints.treeQuestions(r, subject, J.i(t, "id"));
        if (qids.isEmpty()) return null;
        int done = 0, right = 0;
        if (uid != null) {
            Map<Integer, Boolean> latest = PaperEndpoints.latestAnswers(r, uid);
            for (int q : qids)
                if (latest.containsKey(q)) {
                    done++;
                    if (latest.get(q)) right++;
                }
        }
        int secs = 0, answered = 0;
        if (uid != null) for (JsonObject e : r.store().mine("choice_exams", uid, o -> J.b(o, "submitted")))
            for (JsonObject a : J.objs(J.a(e, "answers")))
                if (qids.contains(J.i(a, "question_id"))) {
                    secs += J.i(a, "use_sec");
                    answered++;
                }
        return node(t, qids.size(), done, done == 0 ? 0f : Math.round(right * 1000f / done) / 10f, answered == 0 ? 0 : secs / answered);
    }

    /** The essay type's paper: its questions, those answered in the user's submitted node exams. */
    private static JsonObject essayNode(Request r, Integer uid, JsonObject t) {
        JsonObject p = nodePaper(r, t);
        if (p == null) return null;
        List<Integer> done = new ArrayList<>();
        if (uid != null) for (JsonObject e : r.store().mine("essay_exams", uid, o -> J.b(o, "submitted") && J.i(o, "node_id") == J.i(t, "id")))
            for (JsonObject a : J.objs(J.a(e, "answers"))) if (!done.contains(J.i(a, "question_id"))) done.add(J.i(a, "question_id"));
        return node(t, J.a(p, "questions").size(), done.size(), 0f, 0);
    }

    private static JsonObject node(JsonObject t, int num, int done, float rightRate, int avgSec) {
        return J.obj("can_pop_ti", true, "children", new JsonArray(), "avg_use_sec", avgSec, "finish_num", done, "id", J.i(t, "id"),
                "lev", 1, "name", J.s(t, "name"), "right_rate", rightRate, "ti_num", num, "is_once_mode", false, "children_lev", 0,
                "finish_question_num", done, "ti_num_v2", num, "isExpand", false, "isLastDo", false);
    }

    /** The essay paper of an essay question type (seed subjects key "sl"): the first paper of that subject. */
    private static JsonObject nodePaper(Request r, JsonObject t) {
        return r.store().first("essay_papers", p -> J.s(p, "subject").equals(J.s(t, "key")));
    }

    private static int essayScore(JsonObject p) {
        int n = 0;
        for (JsonObject q : J.objs(J.a(p, "questions"))) n += J.i(q, "score");
        return n;
    }
}
