package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Choice questions (gzk AAT exercises, paper/objective, tk question bank). An exam
 * ("choice_exams": user_id, paper_id, node_id, exam_type, question_ids, answers[], submitted) holds
 * what the app posts; every score, state, right rate and streak is computed from its answers
 * against the questions' keys (seed "questions": options, answer letters, analysis).
 */
public final class PaperEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        // ---- questions ----
        s.get("/bank/module/choice/paper", r -> paperQuestions(r, r.store().need("papers", r.needInt("id"))));
        s.get("/bank/module/choice/paperQuestions", r -> paperQuestions(r, r.store().need("papers", r.needInt("paper_id"))));
        s.get("/bank/tiku/choice/examQuestions", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            return questions(r, J.i(e, "paper_id"), J.ints(J.a(e, "question_ids")), e, false);
        });
        s.get("/bank/module/choice/Analysis", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            return questions(r, J.i(e, "paper_id"), J.ints(J.a(e, "question_ids")), e, true);
        });
        s.get("/bank/module/choice/bigPaper", r -> {
            JsonObject p = r.store().need("papers", r.needInt("paper_id"));
            List<Integer> qids = J.ints(J.a(p, "question_ids"));
            Map<String, List<Integer>> bySection = new LinkedHashMap<>();
            for (int qid : qids) bySection.computeIfAbsent(qtypeName(r, J.s(r.store().need("questions", qid), "qtype")), k -> new ArrayList<>()).add(qid);
            JsonArray sections = new JsonArray();
            int i = 1;
            for (Map.Entry<String, List<Integer>> e : bySection.entrySet())
                sections.add(J.obj("id", i++, "name", e.getKey(), "desc", "共" + e.getValue().size() + "题", "ti_num", e.getValue().size(),
                        "score", perScore(qids.size()) * e.getValue().size(), "qids", e.getValue(),
                        "suggest_sec_per_ti", qids.isEmpty() ? 0 : J.i(p, "minutes") * 60 / qids.size()));
            return J.obj("desc", J.s(p, "area") + " " + J.i(p, "year"), "id", J.i(p, "id"), "name", J.s(p, "name"),
                    "score", 100f, "sections", sections, "sub_title", "共" + qids.size() + "题", "suggest_minute", (float) J.i(p, "minutes"));
        });

        // ---- exams ----
        s.post("/bank/module/choice/createExam", r -> {
            JsonObject p = r.store().need("papers", r.needInt("paper_id"));
            JsonObject e = newExam(r, r.uid(), J.i(p, "id"), 0, "module", J.ints(J.a(p, "question_ids")), r.integer("component_id", 0));
            return J.obj("exam_id", J.i(e, "id"), "paper_id", J.i(p, "id"), "exam_type", "module");
        });
        s.post("/bank/tiku/{subject}/zj/createExam", r -> {
            JsonObject p = r.store().need("papers", r.needInt("paper_id"));
            JsonObject e = newExam(r, r.uid(), J.i(p, "id"), 0, "zj", J.ints(J.a(p, "question_ids")), 0);
            return J.obj("exam_id", J.i(e, "id"), "paper_id", J.i(p, "id"), "exam_type", "zj");
        });
        s.post("/bank/tiku/{subject}/{key}/createExam", r -> {
            // special training on one question type (a tree node): the node's questions
            int node = r.needInt("node_id");
            List<Integer> qids = treeQuestions(r, r.str("subject"), node);
            if (qids.isEmpty()) throw new SacServer.ApiError("NotFound", "该题型暂无题目");
            JsonObject e = newExam(r, r.uid(), 0, node, r.str("key"), qids, 0);
            return J.obj("exam_id", J.i(e, "id"), "paper_id", 0, "exam_type", r.str("key"));
        });
        s.get("/bank/tiku/{subject}/zj/lastExam", r -> lastExam(r, o -> J.i(o, "paper_id") == r.integer("paper_id", -1)));
        s.get("/bank/tiku/{subject}/{key}/lastExam", r -> lastExam(r, o -> J.i(o, "node_id") == r.integer("node_id", -1)
                && J.s(o, "exam_type").equals(r.str("key"))));
        s.post("/bank/tiku/choice/reExam", r -> {
            JsonObject old = myExam(r, r.needInt("exam_id"));
            JsonObject e = newExam(r, r.uid(), J.i(old, "paper_id"), J.i(old, "node_id"), J.s(old, "exam_type"),
                    J.ints(J.a(old, "question_ids")), J.i(old, "component_id"));
            return J.obj("exam_id", J.i(e, "id"), "exam_type", J.s(e, "exam_type"), "node_id", J.i(e, "node_id"), "paper_id", J.i(e, "paper_id"));
        });
        s.post("/bank/module/choice/saveAnswer", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            if (J.b(e, "submitted")) throw new SacServer.ApiError("Submitted", "试卷已提交");
            int qid = r.needInt("question_id");
            putAnswer(r, e, qid, letters(r.jsonParam("answer")), r.integer("use_sec", 0));
            return null;
        });
        s.post("/bank/module/choice/submit", r -> {
            // a whole paper in one call: answers = [{"question_id":..,"use_sec":..,"answer":["A"]}]
            int uid = r.uid();
            JsonObject p = r.store().need("papers", r.needInt("paper_id"));
            JsonObject e = newExam(r, uid, J.i(p, "id"), 0, "module", J.ints(J.a(p, "question_ids")), 0);
            JsonElement answers = r.jsonParam("answers");
            submit(r, e, answers == null || !answers.isJsonArray() ? new JsonArray() : answers.getAsJsonArray(), r.integer("use_sec", 0));
            return J.obj("exam_id", J.i(e, "id"));
        });
        s.post("/bank/module/choice/submitV2", r -> {
            // PaperSubmitInfo {exam_id, use_sec, answers:[{question_id, use_sec, answer:[..]}]}
            JsonObject e = myExam(r, r.needInt("exam_id"));
            if (J.b(e, "submitted")) throw new SacServer.ApiError("Submitted", "试卷已提交");
            JsonElement answers = r.jsonParam("answers");
            submit(r, e, answers == null || !answers.isJsonArray() ? new JsonArray() : answers.getAsJsonArray(), r.integer("use_sec", 0));
            return null; // the app reads a submit without content as done (request.empty)
        });

        // ---- results ----
        s.get("/bank/module/choice/answers", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            JsonArray out = new JsonArray();
            for (JsonObject a : J.objs(J.a(e, "answers"))) out.add(answerLog(r, e, a));
            return J.obj("answers", out);
        });
        s.get("/bank/module/choice/exam", r -> {
            JsonObject e = myExam(r, r.needInt("id"));
            Grade g = grade(r, e);
            JsonArray answers = new JsonArray();
            for (int i = 0; i < g.qids.size(); i++) answers.add(J.obj("question_id", g.qids.get(i), "state", g.states.get(i)));
            return J.obj("id", J.i(e, "id"), "score", g.score, "chain_right_num", g.chain, "submit_at", J.dateTime(J.l(e, "submit_at")),
                    "use_sec", J.i(e, "use_sec"), "avg_use_sec", g.qids.isEmpty() ? 0 : J.i(e, "use_sec") / g.qids.size(),
                    "paper_score", 100, "answers", answers);
        });
        s.get("/bank/module/choice/bigExamInfo", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            Grade g = grade(r, e);
            JsonObject p = r.store().get("papers", J.i(e, "paper_id"));
            Map<String, List<Integer>> bySection = new LinkedHashMap<>();
            for (int i = 0; i < g.qids.size(); i++)
                bySection.computeIfAbsent(qtypeName(r, J.s(r.store().need("questions", g.qids.get(i)), "qtype")), k -> new ArrayList<>()).add(i);
            JsonArray logs = new JsonArray();
            for (Map.Entry<String, List<Integer>> sec : bySection.entrySet()) {
                List<Integer> qids = new ArrayList<>(), states = new ArrayList<>();
                int fin = 0;
                for (int i : sec.getValue()) {
                    qids.add(g.qids.get(i));
                    states.add(g.states.get(i));
                    if (g.states.get(i) != 0) fin++;
                }
                logs.add(J.obj("avg_use_sec", g.qids.isEmpty() ? 0 : J.i(e, "use_sec") / g.qids.size(), "finish_num", fin,
                        "name", sec.getKey(), "qids", qids, "states", states, "ti_num", qids.size()));
            }
            // the paper's averages over every submitted exam of it
            List<JsonObject> all = r.store().where("choice_exams", o -> J.b(o, "submitted") && J.i(o, "paper_id") == J.i(e, "paper_id"));
            float rate = 0;
            int mins = 0;
            for (JsonObject o : all) {
                rate += grade(r, o).rightRate;
                mins += J.i(o, "use_sec") / 60;
            }
            return J.obj("avg_use_sec", g.qids.isEmpty() ? 0 : J.i(e, "use_sec") / g.qids.size(), "chain_right_num", g.chain,
                    "logs", logs,
                    "paper", J.obj("avg_right_rate", all.isEmpty() ? 0 : rate / all.size(), "avg_use_min", all.isEmpty() ? 0 : mins / all.size(),
                            "difficulty", 3, "id", J.i(e, "paper_id"), "name", p == null ? "专项练习" : J.s(p, "name"), "score", 100f),
                    "right_num", g.right, "right_rate", g.rightRate, "score", g.score, "ti_num", g.qids.size(), "use_sec", J.i(e, "use_sec"));
        });

        // ---- favourites of single questions ----
        s.post("/bank/module/choice/fav", r -> {
            int uid = r.uid();
            int qid = r.store().need("questions", r.needInt("qid")).get("id").getAsInt();
            if (isFav(r, uid, qid))
                r.store().removeWhere("favs", o -> J.i(o, "user_id") == uid && J.s(o, "type").equals("question") && J.i(o, "target_id") == qid);
            else r.store().add("favs", J.obj("user_id", uid, "type", "question", "target_id", qid, "paper_id", r.integer("paper_id", 0), "create_at", J.nowSec()));
            return null;
        });
    }

    /** Questions of a subject's question type (tree node = subject id in the seed, e.g. 言语理解). */
    static List<Integer> treeQuestions(Request r, String subject, int nodeId) {
        JsonObject sj = r.store().get("subjects", nodeId);
        List<Integer> out = new ArrayList<>();
        if (sj == null) return out;
        for (JsonObject q : r.store().all("questions"))
            if (J.s(q, "qtype").equals(J.s(sj, "key")) && (subject.isEmpty() || J.s(q, "subject").equals(subject))) out.add(J.i(q, "id"));
        return out;
    }

    private static Object lastExam(Request r, java.util.function.Predicate<JsonObject> which) {
        int uid = r.uid();
        boolean essay = "sl".equals(r.str("subject"));
        JsonObject last = null;
        for (JsonObject e : r.store().mine(essay ? "essay_exams" : "choice_exams", uid, which)) if (last == null || J.i(e, "id") > J.i(last, "id")) last = e;
        if (last == null) return J.obj("last_exam", null);
        int paperScore = 100;
        if (essay) {
            paperScore = 0;
            for (JsonObject q : J.objs(J.a(r.store().need("essay_papers", J.i(last, "paper_id")), "questions"))) paperScore += J.i(q, "score");
        }
        return J.obj("last_exam", J.obj("id", J.i(last, "id"), "paper_id", J.i(last, "paper_id"), "paper_score", paperScore,
                "score", essay ? (float) J.d(last, "score_cache") : grade(r, last).score, "status", J.b(last, "submitted") ? 1 : 0,
                "is_submit", J.b(last, "submitted")));
    }

    static JsonObject lastSubmitted(Request r, int uid, String coll, int paperId) {
        JsonObject last = null;
        for (JsonObject e : r.store().mine(coll, uid, o -> J.b(o, "submitted") && J.i(o, "paper_id") == paperId))
            if (last == null || J.i(e, "id") > J.i(last, "id")) last = e;
        return last;
    }

    static JsonObject newExam(Request r, int uid, int paperId, int nodeId, String type, List<Integer> qids, int componentId) {
        return r.store().add("choice_exams", J.obj("user_id", uid, "paper_id", paperId, "node_id", nodeId, "exam_type", type,
                "component_id", componentId, "question_ids", qids, "answers", new JsonArray(), "submitted", false,
                "use_sec", 0, "create_at", J.nowSec()));
    }

    static JsonObject myExam(Request r, int id) {
        int uid = r.uid();
        JsonObject e = r.store().need("choice_exams", id);
        if (J.i(e, "user_id") != uid) throw new SacServer.ApiError("NotFound", "考试记录不存在");
        return e;
    }

    private static void putAnswer(Request r, JsonObject e, int qid, List<String> answer, int useSec) {
        if (!J.ints(J.a(e, "question_ids")).contains(qid)) throw new SacServer.ApiError("ParamError", "题目不在本次练习中");
        r.store().update(() -> {
            JsonArray answers = e.getAsJsonArray("answers");
            for (int i = answers.size() - 1; i >= 0; i--)
                if (J.i(answers.get(i).getAsJsonObject(), "question_id") == qid) answers.remove(i);
            answers.add(J.obj("question_id", qid, "answer", answer, "use_sec", useSec));
        });
    }

    private static void submit(Request r, JsonObject e, JsonArray answers, int useSec) {
        int total = 0;
        for (JsonObject a : J.objs(answers)) {
            List<String> ans = letters(a.get("answer"));
            if (ans.isEmpty()) continue;
            putAnswer(r, e, J.i(a, "question_id"), ans, J.i(a, "use_sec"));
            total += J.i(a, "use_sec");
        }
        int sec = useSec > 0 ? useSec : total;
        r.store().update(() -> {
            e.addProperty("submitted", true);
            e.addProperty("use_sec", sec);
            e.addProperty("submit_at", J.nowSec());
        });
        Grade g = grade(r, e);
        r.store().update(() -> e.addProperty("score_cache", g.score));
    }

    /** Answer letters from ["A","C"], "AC", "A,C" or a JSON string of those. */
    static List<String> letters(JsonElement v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) out.addAll(letters(x));
            return out;
        }
        String s = v.getAsString().trim();
        if (s.startsWith("[")) return letters(com.google.gson.JsonParser.parseString(s));
        for (char c : s.toUpperCase().toCharArray()) if (c >= 'A' && c <= 'Z' && !out.contains(String.valueOf(c))) out.add(String.valueOf(c));
        return out;
    }

    static final class Grade {
        List<Integer> qids = new ArrayList<>();
        List<Integer> states = new ArrayList<>(); // 0 unanswered, 1 right, 2 wrong
        int right;
        int chain;
        float score;
        float rightRate;
    }

    static boolean isRight(JsonObject q, List<String> answer) {
        List<String> key = letters(q.get("answer"));
        return !answer.isEmpty() && answer.size() == key.size() && answer.containsAll(key);
    }

    /** Scores an exam from its stored answers against the keys (100 points shared equally). */
    static Grade grade(Request r, JsonObject e) {
        Grade g = new Grade();
        Map<Integer, List<String>> answers = new HashMap<>();
        for (JsonObject a : J.objs(J.a(e, "answers"))) answers.put(J.i(a, "question_id"), letters(a.get("answer")));
        int streak = 0;
        for (int qid : J.ints(J.a(e, "question_ids"))) {
            JsonObject q = r.store().need("questions", qid);
            List<String> a = answers.get(qid);
            int state = a == null || a.isEmpty() ? 0 : isRight(q, a) ? 1 : 2;
            g.qids.add(qid);
            g.states.add(state);
            if (state == 1) {
                g.right++;
                g.chain = Math.max(g.chain, ++streak);
            } else streak = 0;
        }
        g.score = Math.round(perScore(g.qids.size()) * g.right * 10) / 10f;
        g.rightRate = g.qids.isEmpty() ? 0 : Math.round(g.right * 1000f / g.qids.size()) / 10f;
        return g;
    }

    static float perScore(int n) {
        return n == 0 ? 0 : 100f / n;
    }

    /** For each question the user has answered in a submitted exam: was the latest answer right. */
    static Map<Integer, Boolean> latestAnswers(Request r, int uid) {
        Map<Integer, Boolean> out = new HashMap<>();
        for (JsonObject e : r.store().mine("choice_exams", uid, o -> J.b(o, "submitted")))
            for (JsonObject a : J.objs(J.a(e, "answers")))
                out.put(J.i(a, "question_id"), isRight(r.store().need("questions", J.i(a, "question_id")), letters(a.get("answer"))));
        return out;
    }

    private static JsonObject answerLog(Request r, JsonObject e, JsonObject a) {
        JsonObject q = r.store().need("questions", J.i(a, "question_id"));
        List<String> ans = letters(a.get("answer"));
        return J.obj("id", J.i(a, "question_id"), "paper_id", J.i(e, "paper_id"), "answer", ans, "question_id", J.i(a, "question_id"),
                "use_sec", J.i(a, "use_sec"), "is_right", isRight(q, ans));
    }

    private static JsonObject paperQuestions(Request r, JsonObject p) {
        Integer uid = r.userOrNull();
        JsonObject last = uid == null ? null : lastSubmitted(r, uid, "choice_exams", J.i(p, "id"));
        return questions(r, J.i(p, "id"), J.ints(J.a(p, "question_ids")), last, false);
    }

    /** AATQuestions: the questions with key and analysis; logs = the exam's answers (if any). */
    static JsonObject questions(Request r, int paperId, List<Integer> qids, JsonObject exam, boolean withMine) {
        Integer uid = r.userOrNull();
        Map<Integer, JsonObject> mine = new HashMap<>();
        JsonArray logs = new JsonArray();
        if (exam != null) for (JsonObject a : J.objs(J.a(exam, "answers"))) {
            mine.put(J.i(a, "question_id"), a);
            logs.add(answerLog(r, exam, a));
        }
        JsonArray qs = new JsonArray();
        for (int qid : qids) {
            JsonObject q = r.store().need("questions", qid);
            JsonArray options = new JsonArray();
            List<JsonElement> opts = new ArrayList<>();
            J.a(q, "options").forEach(opts::add);
            for (int i = 0; i < opts.size(); i++)
                options.add(J.obj("mark", String.valueOf((char) ('A' + i)), "content", opts.get(i).getAsString(), "isExclude", false, "isSelected", false));
            int wrong = 0, answered = 0, secs = 0;
            for (JsonObject e : r.store().where("choice_exams", o -> J.b(o, "submitted")))
                for (JsonObject a : J.objs(J.a(e, "answers")))
                    if (J.i(a, "question_id") == qid) {
                        answered++;
                        secs += J.i(a, "use_sec");
                        if (!isRight(q, letters(a.get("answer")))) wrong++;
                    }
            JsonObject a = mine.get(qid);
            qs.add(J.obj("id", qid, "stem", J.s(q, "stem"), "option", options, "right_options", letters(q.get("answer")),
                    "analysis", J.s(q, "analysis"), "analysis_arr", J.arr(J.s(q, "analysis")), "analysis_video", null,
                    "expand", "", "hints", J.arr("先找出题干中的关键词。"), "wrong_num", wrong, "materials", J.s(q, "materials"),
                    "use_seconds", a == null ? 0 : J.i(a, "use_sec"),
                    "is_fav", uid != null && isFav(r, uid, qid),
                    "metrics", J.obj("avg_use_sec", answered == 0 ? 0 : secs / answered,
                            "right_rate", answered == 0 ? 0f : (answered - wrong) * 100f / answered),
                    "myAnswer", withMine && a != null ? J.el(letters(a.get("answer"))) : null));
        }
        return J.obj("id", paperId, "questions", qs, "logs", logs);
    }

    private static boolean isFav(Request r, int uid, int qid) {
        return r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("question") && J.i(o, "target_id") == qid) != null;
    }

    private static String qtypeName(Request r, String key) {
        JsonObject sj = r.store().first("subjects", o -> J.s(o, "key").equals(key));
        return sj == null ? "综合" : J.s(sj, "name");
    }
}
