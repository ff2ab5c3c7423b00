package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Essay papers (gzk essay exercises, paper/subjective, tk 申论). An exam ("essay_exams": user_id,
 * paper_id, answers[{question_id, answer, use_sec, client_mark}], submitted) keeps what the app
 * posts. Marking is computed: each question's score is the sum of its key points (seed
 * "essay_papers" questions[].points {key, score}) that the answer text contains.
 */
public final class EssayEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.get("/bank/module/essay/paperV2", r -> paper(r, r.store().need("essay_papers", r.needInt("paper_id")), null));
        s.get("/bank/module/essay/examQuestions", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            return paper(r, r.store().need("essay_papers", J.i(e, "paper_id")), e);
        });
        s.post("/bank/module/essay/newComponentExam", r -> {
            JsonObject p = r.store().need("essay_papers", r.needInt("paper_id"));
            JsonObject e = newExam(r, r.uid(), J.i(p, "id"), "module", r.integer("component_id", 0));
            return J.obj("paper_id", J.i(p, "id"), "exam_id", J.i(e, "id"));
        });
        s.post("/bank/tiku/sl/zj/createExam", r -> {
            JsonObject p = r.store().need("essay_papers", r.needInt("paper_id"));
            return slExamInfo(r, newExam(r, r.uid(), J.i(p, "id"), "zj", 0));
        });
        s.post("/bank/tiku/sl/reExam", r -> {
            JsonObject old = myExam(r, r.needInt("exam_id"));
            return slExamInfo(r, newExam(r, r.uid(), J.i(old, "paper_id"), J.s(old, "exam_type"), J.i(old, "component_id")));
        });
        s.post("/bank/module/essay/saveAnswer", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            if (r.param("answer") == null) {
                // no answer sent: a redo takes the question's answer back and opens the exam again
                int qid = r.needInt("question_id");
                r.store().update(() -> {
                    JsonArray answers = e.getAsJsonArray("answers");
                    for (int i = answers.size() - 1; i >= 0; i--)
                        if (J.i(answers.get(i).getAsJsonObject(), "question_id") == qid) answers.remove(i);
                    e.addProperty("submitted", false);
                });
                return null;
            }
            if (J.b(e, "submitted")) throw new SacServer.ApiError("Submitted", "试卷已提交");
            putAnswer(r, e, r.needInt("question_id"), r.str("answer"), r.integer("use_sec", 0), r.str("client_mark"));
            return null;
        });
        s.post("/bank/module/essay/submit", r -> {
            // the whole paper in one call: answers = [{"question_id":..,"answer":"..","use_sec":..}]
            JsonObject p = r.store().need("essay_papers", r.needInt("paper_id"));
            JsonObject e = newExam(r, r.uid(), J.i(p, "id"), "module", 0);
            JsonElement a = r.jsonParam("answers");
            submit(r, e, a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray(), r.integer("use_sec", 0));
            return J.obj("exam_id", J.i(e, "id"));
        });
        s.post("/bank/module/essay/submitV2", r -> {
            // SubjectiveSubmitInfo {exam_id, use_sec, answers:[{question_id, answer, use_sec, type_in_mode}]}
            JsonObject e = myExam(r, r.needInt("exam_id"));
            if (J.b(e, "submitted")) throw new SacServer.ApiError("Submitted", "试卷已提交");
            JsonElement a = r.jsonParam("answers");
            submit(r, e, a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray(), r.integer("use_sec", 0));
            return null;
        });
        s.get("/bank/module/essay/answers", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            JsonArray out = new JsonArray();
            for (JsonObject a : J.objs(J.a(e, "answers"))) out.add(answer(r, e, a));
            return J.obj("answers", out);
        });
        s.get("/bank/module/essay/exam", r -> {
            JsonObject e = myExam(r, r.needInt("id"));
            JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
            List<Integer> qids = new ArrayList<>(), marks = new ArrayList<>();
            float total = 0;
            for (JsonObject q : J.objs(J.a(p, "questions"))) {
                qids.add(J.i(q, "id"));
                JsonObject a = answerOf(e, J.i(q, "id"));
                float sc = a == null ? 0 : mark(q, J.s(a, "answer"));
                total += sc;
                marks.add(a == null || !J.b(e, "submitted") ? 0 : sc <= 0 ? 1 : sc >= J.i(q, "score") ? 2 : 3);
            }
            return J.obj("id", J.i(e, "id"), "user_id", J.i(e, "user_id"), "paper_id", J.i(p, "id"), "use_sec", J.i(e, "use_sec"),
                    "paper_score", paperScore(p), "score", Math.round(total), "status", J.b(e, "submitted") ? 2 : 0,
                    "question_ids", qids, "answer_ids", marks);
        });
        s.get("/bank/module/essay/bigExamInfo", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
            JsonArray logs = new JsonArray();
            float total = 0;
            for (JsonObject q : J.objs(J.a(p, "questions"))) {
                JsonObject a = answerOf(e, J.i(q, "id"));
                float sc = a == null ? 0 : mark(q, J.s(a, "answer"));
                total += sc;
                logs.add(J.obj("question_id", J.i(q, "id"), "name", J.s(q, "stem"), "score", sc, "question_score", J.i(q, "score"),
                        "use_sec", J.i(a, "use_sec"), "is_done", a != null, "has_answer", a != null && !J.s(a, "answer").isEmpty(),
                        "status", J.b(e, "submitted") ? 1 : 0));
            }
            // the paper's average time over everyone's submitted exams of it
            List<JsonObject> done = r.store().where("essay_exams", x -> J.i(x, "paper_id") == J.i(p, "id") && J.b(x, "submitted"));
            int avg = done.isEmpty() ? 0 : done.stream().mapToInt(x -> J.i(x, "use_sec")).sum() / done.size();
            return J.obj("id", J.i(e, "id"), "logs", logs,
                    "paper", J.obj("id", J.i(p, "id"), "name", J.s(p, "name"), "score", (float) paperScore(p), "avg_use_sec", avg,
                            "difficulty", J.i(p, "difficulty")),
                    "paper_id", J.i(p, "id"), "paper_score", (float) paperScore(p), "score", total, "use_sec", J.i(e, "use_sec"),
                    "status", J.b(e, "submitted") ? 1 : 0);
        });
        s.get("/bank/module/essay/manualScoreIsComplete", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            return J.obj("is_complete", correctionStep(e) >= CORRECTION_STEPS);
        });
        s.get("/bank/module/essay/manualScoreStatus", r -> manualStatus(r, myExam(r, r.needInt("exam_id"))));
        s.get("/bank/module/essay/paperInfo", r -> {
            JsonObject p = r.store().need("essay_papers", r.needInt("paper_id"));
            return J.obj("name", J.s(p, "name"), "sub_title", J.s(p, "year") + J.s(p, "area") + "申论",
                    "desc", "共" + J.a(p, "materials").size() + "则材料、" + J.a(p, "questions").size() + "道题，满分" + paperScore(p) + "分");
        });
        // AI scoring: computed from the stored answers of a submitted exam (nothing before submit)
        s.get("/bank/tiku/sl/aiScoreResult", r -> aiScore(r, myExam(r, r.needInt("exam_id"))));
        s.get("/bank/tiku/sl/aiScoreResultV2", r -> aiScore(r, myExam(r, r.needInt("exam_id"))));
        s.post("/bank/tiku/sl/aiScoreFeedback", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            int qid = r.needInt("question_id");
            r.store().removeWhere("essay_ai_feedback", o -> J.i(o, "exam_id") == J.i(e, "id") && J.i(o, "question_id") == qid);
            r.store().add("essay_ai_feedback", J.obj("user_id", r.uid(), "exam_id", J.i(e, "id"), "question_id", qid,
                    "feedback", r.integer("feedback", 0), "create_at", J.nowSec()));
            return null; // the report sheet closes on an empty answer
        });
        s.get("/bank/module/essay/manualScoreStatusV2", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            JsonArray steps = new JsonArray();
            String[][] names = {{"批改排队", "分配批改老师"}, {"作答批改", "逐个要点比对"}, {"老师点评", "写出评语"}};
            for (String[] n : names) steps.add(J.obj("name", n[0], "minute", 1, "sub_steps", J.arr(J.obj("name", n[1], "minute", 1))));
            return J.obj("left_num", leftCorrections(r), "step", correctionStep(e), "steps", steps);
        });
        s.get("/bank/module/essay/correctNum", r -> J.obj("num", leftCorrections(r)));
        s.get("/bank/module/essay/aiScoreRecommendModule", r -> {
            int qid = r.needInt("question_id");
            JsonArray mods = new JsonArray();
            for (JsonObject m : r.store().all("modules"))
                if ("sl".equals(J.s(m, "subject")))
                    mods.add(J.obj("id", J.i(m, "id"), "name", J.s(m, "name"), "desc", J.s(m, "desc"), "icon", r.server.url(J.s(m, "ico")),
                            "vip", J.b(m, "is_vip") ? 1 : 0, "code", J.s(m, "qtype"), "tagName", J.s(m, "tag_name"),
                            "color", J.s(m, "tag_color"), "url", null));
            return J.obj("desc", "根据第" + qid + "题的作答，推荐" + mods.size() + "门申论课程", "modules", mods);
        });
        s.post("/bank/module/essay/markQuestion", r -> {
            int uid = r.uid();
            int qid = r.needInt("question_id");
            r.store().removeWhere("essay_question_marks", o -> J.i(o, "user_id") == uid && J.i(o, "question_id") == qid);
            r.store().add("essay_question_marks", J.obj("user_id", uid, "question_id", qid, "mark", r.str("mark"), "create_at", J.nowSec()));
            return null;
        });
        s.get("/bank/module/correct/list", r -> {
            // the user's submitted essay answers in this module (its essay nodes), newest first
            int uid = r.uid(), mid = r.needInt("id");
            JsonArray out = new JsonArray();
            List<JsonObject> exams = r.store().mine("essay_exams", uid, e -> J.b(e, "submitted"));
            exams.sort((a, b) -> Long.compare(J.l(b, "submit_at"), J.l(a, "submit_at")));
            for (JsonObject e : exams) {
                JsonObject n = r.store().get("nodes", J.i(e, "component_id"));
                if (n == null || J.i(n, "module_id") != mid) continue;
                JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
                for (JsonObject q : J.objs(J.a(p, "questions"))) {
                    JsonObject a = answerOf(e, J.i(q, "id"));
                    if (a == null) continue;
                    float sc = mark(q, J.s(a, "answer"));
                    out.add(J.obj("module_id", mid, "node_id", J.i(n, "id"), "title", J.s(n, "name"), "num", 1,
                            "score_rate", sc / J.i(q, "score"), "type", "essay_paper", "score", num(sc), "status", 1,
                            "sum_score", String.valueOf(J.i(q, "score")), "submit_time", J.dateTime(J.l(e, "submit_at")),
                            "resource_id", J.i(n, "id"), "exam_id", J.i(e, "id"), "paper_id", J.i(p, "id"), "qid", J.i(q, "id")));
                }
            }
            return out;
        });
        // MyCorrectActivity (a module's tool box): per essay node of the module, a "paper" row (questions marked, score
        // rate of the submitted exams), then a row per marked answer of each submitted exam, newest exam first.
        s.get("/bank/module/correct/list", r -> {
            int uid = r.uid();
            int moduleId = r.needInt("id");
            JsonArray out = new JsonArray();
            for (JsonObject n : r.store().where("nodes", o -> J.i(o, "module_id") == moduleId && J.s(o, "type").equals("essay"))) {
                JsonObject p = r.store().get("essay_papers", J.i(n, "paper_id"));
                if (p == null) continue;
                List<JsonObject> exams = r.store().mine("essay_exams", uid, e -> J.b(e, "submitted") && J.i(e, "paper_id") == J.i(p, "id"));
                if (exams.isEmpty()) continue;
                exams.sort((a, b) -> Long.compare(J.l(b, "submit_at"), J.l(a, "submit_at")));
                JsonArray rows = new JsonArray();
                float got = 0, full = 0;
                for (JsonObject e : exams) {
                    for (JsonObject a : J.objs(J.a(e, "answers"))) {
                        JsonObject q = J.objs(J.a(p, "questions")).stream().filter(x -> J.i(x, "id") == J.i(a, "question_id")).findFirst().orElse(null);
                        if (q == null) continue;
                        float sc = mark(q, J.s(a, "answer"));
                        got += sc;
                        full += J.i(q, "score");
                        rows.add(J.obj("module_id", moduleId, "node_id", J.i(n, "id"), "title", J.s(q, "stem"), "num", 0, "score_rate", 0,
                                "type", "question", "score", String.valueOf(Math.round(sc)), "status", 1, "sum_score", String.valueOf(J.i(q, "score")),
                                "submit_time", J.dateTime(J.l(e, "submit_at")), "resource_id", J.i(n, "id"), "exam_id", J.i(e, "id"),
                                "paper_id", J.i(p, "id"), "qid", J.i(q, "id")));
                    }
                }
                out.add(J.obj("module_id", moduleId, "node_id", J.i(n, "id"), "title", J.s(n, "name"), "num", rows.size(),
                        "score_rate", full == 0 ? 0 : Math.round(got * 1000 / full) / 10f, "type", "paper", "score", String.valueOf(Math.round(got)),
                        "status", 1, "sum_score", String.valueOf(Math.round(full)), "submit_time", "", "resource_id", J.i(n, "id"),
                        "exam_id", 0, "paper_id", J.i(p, "id"), "qid", 0));
                out.addAll(rows);
            }
            return out;
        });
        s.get("/bank/tiku/sl/materialPoints", r -> {
            // the key points of the questions that use this material
            int mid = r.needInt("material_id");
            JsonArray list = new JsonArray();
            for (JsonObject p : r.store().all("essay_papers"))
                for (JsonObject m : J.objs(J.a(p, "materials")))
                    if (J.i(m, "id") == mid)
                        for (JsonObject q : J.objs(J.a(p, "questions")))
                            for (JsonObject pt : J.objs(J.a(q, "points"))) list.add(J.s(pt, "key"));
            return J.obj("list", list);
        });
        s.post("/bank/module/essay/fav", r -> {
            int uid = r.uid();
            int qid = r.needInt("qid");
            if (r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("essay_question") && J.i(o, "target_id") == qid) != null)
                r.store().removeWhere("favs", o -> J.i(o, "user_id") == uid && J.s(o, "type").equals("essay_question") && J.i(o, "target_id") == qid);
            else r.store().add("favs", J.obj("user_id", uid, "type", "essay_question", "target_id", qid, "paper_id", r.integer("paper_id", 0), "create_at", J.nowSec()));
            return null;
        });
    }

    /** The manual correction's three steps take a minute each, counted from the submit; 0 before it. */
    static final int CORRECTION_STEPS = 3;

    private static int correctionStep(JsonObject e) {
        if (!J.b(e, "submitted")) return 0;
        return (int) Math.min(CORRECTION_STEPS, (J.nowSec() - J.l(e, "submit_at")) / 60);
    }

    /** A node's finish hands in its essay exam (trail_id) if its answers were only saved, as the trial essay does. */
    static void finishExam(Request r, int examId) {
        JsonObject e = r.store().get("essay_exams", examId);
        if (e != null && J.i(e, "user_id") == r.uid() && !J.b(e, "submitted")) submit(r, e, new JsonArray(), 0);
    }

    /** ManualScoreStatus: 0 queued .. 3 done; an exam is marked as soon as it is submitted. */
    private static JsonObject manualStatus(Request r, JsonObject e) {
        boolean done = J.b(e, "submitted");
        return J.obj("icon", r.server.url("tile.png"), "status", done ? 3 : 0, "status_txt", done ? "批改完成" : "等待提交",
                "teacher_avatar", r.server.url("avatar2.png"), "teacher_name", "批改老师", "wait_no", done ? 0 : 1, "wait_minute", 1,
                "correct_minute", 1, "comment_minute", 1);
    }

    private static String num(float f) {
        return f == Math.rint(f) ? String.valueOf((int) f) : String.valueOf(f);
    }

    /** Manual corrections left: three for each user, less the exams they have submitted. */
    private static int leftCorrections(Request r) {
        return Math.max(0, 3 - r.store().mine("essay_exams", r.uid(), e -> J.b(e, "submitted")).size());
    }

    /** SubjectScoreResult of an exam: for each answered question of a submitted exam, its key points hit and missed. */
    private static JsonObject aiScore(Request r, JsonObject e) {
        JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
        JsonArray list = new JsonArray();
        if (J.b(e, "submitted")) for (JsonObject q : J.objs(J.a(p, "questions"))) {
            int qid = J.i(q, "id");
            JsonObject a = answerOf(e, qid);
            if (a == null) continue;
            String text = J.s(a, "answer");
            JsonArray miss = new JsonArray(), defect = new JsonArray();
            List<String> hit = new ArrayList<>(), missed = new ArrayList<>();
            int id = 0;
            for (JsonObject pt : J.objs(J.a(q, "points"))) {
                String key = J.s(pt, "key");
                id++;
                if (text.contains(key)) hit.add(key);
                else {
                    missed.add(key);
                    miss.add(J.obj("id", id, "name", key, "reason", "作答中没有写到“" + key + "”", "advise", "参考答案：" + J.s(q, "ref_answer"), "isExpand", false));
                }
            }
            int limit = J.i(q, "word_limit");
            if (limit > 0 && text.length() > limit)
                defect.add(J.obj("id", 1, "name", "字数", "comment", "作答" + text.length() + "字，超出" + limit + "字的限制"));
            float sc = mark(q, text);
            int full = J.i(q, "score");
            String lev = sc >= full * 0.8 ? "优秀" : sc >= full * 0.6 ? "良好" : sc >= full * 0.4 ? "合格" : "待提高";
            boolean feedback = r.store().first("essay_ai_feedback", o -> J.i(o, "exam_id") == J.i(e, "id") && J.i(o, "question_id") == qid) != null;
            list.add(J.obj("question_id", qid, "overall", "答到了" + hit.size() + "个要点，共" + J.a(q, "points").size() + "个。",
                    "summary", J.s(q, "ref_answer"), "score_tip", "得分" + num(sc) + "/" + full + "分", "lev_desc", lev,
                    "score_desc", hit.isEmpty() ? "没有答到要点" : "答到：" + String.join("、", hit),
                    "perfect_num", hit.size(), "defect_num", defect.size(), "miss_num", missed.size(),
                    "defect_desc", defect.size() == 0 ? "" : "字数超出限制", "miss_desc", missed.isEmpty() ? "" : "漏答：" + String.join("、", missed),
                    "logic_desc", text.length() < 20 ? "作答过短，层次不清" : "", "miss_points", miss, "defect_points", defect,
                    "score_vid", "vid_sl_score_" + qid, "score_duration", 60, "miss_vid", missed.isEmpty() ? "" : "vid_sl_miss_" + qid, "miss_duration", 60,
                    "defect_vid", "", "defect_duration", 0, "logic_vid", "", "logic_duration", 0, "is_feedback", feedback));
        }
        return J.obj("list", list, "head_pic", r.server.url("avatar2.png"));
    }

    private static JsonObject newExam(Request r, int uid, int paperId, String type, int componentId) {
        return r.store().add("essay_exams", J.obj("user_id", uid, "paper_id", paperId, "exam_type", type, "component_id", componentId,
                "answers", new JsonArray(), "submitted", false, "use_sec", 0, "create_at", J.nowSec()));
    }

    private static JsonObject myExam(Request r, int id) {
        int uid = r.uid();
        JsonObject e = r.store().need("essay_exams", id);
        if (J.i(e, "user_id") != uid) throw new SacServer.ApiError("NotFound", "考试记录不存在");
        return e;
    }

    private static JsonObject slExamInfo(Request r, JsonObject e) {
        JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
        return J.obj("exam", J.obj("exam_type", J.s(e, "exam_type"), "id", J.i(e, "id"), "node_id", 0, "paper_id", J.i(p, "id"),
                "paper_score", paperScore(p), "score", 0, "status", 0), "node_id", 0);
    }

    private static JsonObject answerOf(JsonObject e, int qid) {
        for (JsonObject a : J.objs(J.a(e, "answers"))) if (J.i(a, "question_id") == qid) return a;
        return null;
    }

    private static void putAnswer(Request r, JsonObject e, int qid, String answer, int useSec, String marks) {
        JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
        if (J.objs(J.a(p, "questions")).stream().noneMatch(q -> J.i(q, "id") == qid))
            throw new SacServer.ApiError("ParamError", "题目不在本试卷中");
        r.store().update(() -> {
            JsonArray answers = e.getAsJsonArray("answers");
            for (int i = answers.size() - 1; i >= 0; i--)
                if (J.i(answers.get(i).getAsJsonObject(), "question_id") == qid) answers.remove(i);
            answers.add(J.obj("question_id", qid, "answer", answer, "use_sec", useSec, "client_mark", marks));
        });
    }

    private static void submit(Request r, JsonObject e, JsonArray answers, int useSec) {
        int total = 0;
        for (JsonObject a : J.objs(answers)) {
            if (J.s(a, "answer").isEmpty()) continue;
            putAnswer(r, e, J.i(a, "question_id"), J.s(a, "answer"), J.i(a, "use_sec"), J.s(a, "client_mark"));
            total += J.i(a, "use_sec");
        }
        int sec = useSec > 0 ? useSec : total;
        float score = 0;
        JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
        for (JsonObject q : J.objs(J.a(p, "questions"))) {
            JsonObject a = answerOf(e, J.i(q, "id"));
            if (a != null) score += mark(q, J.s(a, "answer"));
        }
        float fs = score;
        r.store().update(() -> {
            e.addProperty("submitted", true);
            e.addProperty("use_sec", sec);
            e.addProperty("submit_at", J.nowSec());
            e.addProperty("score_cache", fs);
        });
    }

    /** The score of an answer: the points whose key it contains, capped at the question's score. */
    static float mark(JsonObject q, String answer) {
        float sc = 0;
        for (JsonObject pt : J.objs(J.a(q, "points"))) if (answer.contains(J.s(pt, "key"))) sc += J.d(pt, "score");
        return Math.min(sc, J.i(q, "score"));
    }

    private static int paperScore(JsonObject p) {
        int n = 0;
        for (JsonObject q : J.objs(J.a(p, "questions"))) n += J.i(q, "score");
        return n;
    }

    /** EssayPaperAnswer.Answer with the marked points. */
    private static JsonObject answer(Request r, JsonObject e, JsonObject a) {
        JsonObject p = r.store().need("essay_papers", J.i(e, "paper_id"));
        JsonObject q = J.objs(J.a(p, "questions")).stream().filter(x -> J.i(x, "id") == J.i(a, "question_id")).findFirst().orElse(new JsonObject());
        String text = J.s(a, "answer");
        JsonArray points = new JsonArray();
        int hit = 0;
        for (JsonObject pt : J.objs(J.a(q, "points"))) {
            boolean ok = text.contains(J.s(pt, "key"));
            if (ok) hit++;
            points.add(J.obj("ref_point", J.s(pt, "key"), "user_point", ok ? J.s(pt, "key") : "", "score", ok ? J.d(pt, "score") : 0));
        }
        float sc = mark(q, text);
        boolean marked = J.b(e, "submitted");
        return J.obj("paper_id", J.i(p, "id"), "question_id", J.i(a, "question_id"), "user_id", J.i(e, "user_id"), "answer", text,
                "client_mark", J.s(a, "client_mark"), "question_score", J.i(q, "score"), "score", marked ? sc : 0,
                "use_sec", J.i(a, "use_sec"), "comments", marked ? "答到了" + hit + "个要点，共" + J.a(q, "points").size() + "个。" : "",
                "points", points, "is_mark", marked ? 1 : 0,
                "score_type", !marked ? 0 : sc <= 0 ? 1 : sc >= J.i(q, "score") ? 2 : 3);
    }

    /** gzk EssayPaper: materials and questions (with the exam's marks when one is given). */
    private static JsonObject paper(Request r, JsonObject p, JsonObject exam) {
        Integer uid = r.userOrNull();
        List<Integer> mids = new ArrayList<>();
        List<String> mats = new ArrayList<>();
        for (JsonObject m : J.objs(J.a(p, "materials"))) {
            mids.add(J.i(m, "id"));
            mats.add(J.s(m, "title") + "\n" + J.s(m, "content"));
        }
        JsonArray qs = new JsonArray();
        for (JsonObject q : J.objs(J.a(p, "questions"))) {
            int qid = J.i(q, "id");
            JsonObject a = exam == null ? null : answerOf(exam, qid);
            boolean marked = exam != null && J.b(exam, "submitted") && a != null;
            float sc = marked ? mark(q, J.s(a, "answer")) : 0;
            qs.add(J.obj("id", qid, "stem", J.s(q, "stem"), "limit_words", J.i(q, "word_limit"), "reference", J.s(q, "ref_answer"),
                    "guide_head", "答题思路", "guide", new JsonArray(), "stem_brief", J.s(q, "stem"),
                    "pdf", r.server.fileUrl("handout.pdf"), "analysis_video", null, "analysis", J.s(q, "ref_answer"),
                    "is_fav", uid != null && r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("essay_question") && J.i(o, "target_id") == qid) != null,
                    "score", sc, "score_type", !marked ? 0 : sc <= 0 ? 1 : sc >= J.i(q, "score") ? 2 : 3,
                    "user_mark", a == null ? "" : J.s(a, "client_mark")));
        }
        return J.obj("materials_ids", mids, "id", J.i(p, "id"), "materials", mats, "questions", qs,
                "pdf", r.server.fileUrl("handout.pdf"), "name", J.s(p, "name"));
    }
}
