package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Marking ("draw-line") essay papers of the course modules (gzk EssayDLQActivity). A paper (seed
 * "mark_papers": questions[{id, stem, material}], the material a rich-text segment array whose red
 * segments are the reference marks) is worked in an exam ("mark_exams": user_id, paper_id,
 * component_id, answers[{question_id, answer}]); each answer is the JSON list of [start, length]
 * ranges the user marked in the material's text, stored as posted and read back by the app.
 */
public final class MarkEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.post("/bank/module/mark/newComponentExam", r -> {
            JsonObject p = r.store().need("mark_papers", r.needInt("paper_id"));
            JsonObject e = r.store().add("mark_exams", J.obj("user_id", r.uid(), "paper_id", J.i(p, "id"),
                    "component_id", r.integer("component_id", 0), "answers", new JsonArray(), "create_at", J.nowSec()));
            return J.obj("paper_id", J.i(p, "id"), "exam_id", J.i(e, "id"));
        });
        s.get("/bank/module/mark/paper", r -> {
            JsonObject p = r.store().need("mark_papers", r.needInt("id"));
            Integer uid = r.userOrNull();
            JsonObject last = null;
            if (uid != null) for (JsonObject e : r.store().mine("mark_exams", uid, o -> J.i(o, "paper_id") == J.i(p, "id"))) last = e;
            JsonArray qs = new JsonArray();
            for (JsonObject q : J.objs(J.a(p, "questions"))) qs.add(J.pick(q, "id", "stem", "material"));
            return J.obj("exam_id", last == null ? 0 : J.i(last, "id"), "questions", qs);
        });
        s.get("/bank/module/mark/answers", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            JsonArray answers = new JsonArray();
            for (JsonObject a : J.objs(J.a(e, "answers")))
                answers.add(J.obj("question_id", J.i(a, "question_id"), "answer", J.arr(J.s(a, "answer"))));
            return J.obj("exam_id", J.i(e, "id"), "answers", answers);
        });
        s.post("/bank/module/mark/saveAnswer", r -> {
            JsonObject e = myExam(r, r.needInt("exam_id"));
            int qid = r.needInt("question_id");
            JsonObject q = null;
            for (JsonObject o : J.objs(J.a(r.store().need("mark_papers", J.i(e, "paper_id")), "questions")))
                if (J.i(o, "id") == qid) q = o;
            if (q == null) throw new SacServer.ApiError("NotFound", "题目不存在");
            String answer = r.need("answer");
            checkRanges(answer, textLength(J.s(q, "material")));
            r.store().update(() -> {
                JsonArray answers = J.a(e, "answers");
                for (int i = answers.size() - 1; i >= 0; i--)
                    if (J.i(answers.get(i).getAsJsonObject(), "question_id") == qid) answers.remove(i);
                answers.add(J.obj("question_id", qid, "answer", answer, "time", J.nowSec()));
            });
            return true;
        });
    }

    private static JsonObject myExam(Request r, int id) {
        int uid = r.uid();
        JsonObject e = r.store().need("mark_exams", id);
        if (J.i(e, "user_id") != uid) throw new SacServer.ApiError("NotFound", "考试记录不存在");
        return e;
    }

    /** The length of the material's text as the app shows it: its text segments, one character per image. */
    private static int textLength(String material) {
        int n = 0;
        for (JsonElement seg : JsonParser.parseString(material).getAsJsonArray()) {
            JsonObject o = seg.getAsJsonObject();
            n += J.i(o, "type") == 2 || J.i(o, "type") == 3 ? 1 : J.s(o, "content").length();
        }
        return n;
    }

    /** An answer is a non-empty list of [start, length] pairs inside the text. */
    private static void checkRanges(String answer, int length) {
        JsonArray ranges;
        try {
            ranges = JsonParser.parseString(answer).getAsJsonArray();
        } catch (RuntimeException ex) {
            throw new SacServer.ApiError("BadParam", "answer 格式错误");
        }
        if (ranges.size() == 0) throw new SacServer.ApiError("BadParam", "请先勾划");
        for (JsonElement el : ranges) {
            JsonArray pair = el.isJsonArray() ? el.getAsJsonArray() : null;
            if (pair == null || pair.size() != 2) throw new SacServer.ApiError("BadParam", "answer 格式错误");
            int start = pair.get(0).getAsInt(), len = pair.get(1).getAsInt();
            if (start < 0 || len <= 0 || start + len > length) throw new SacServer.ApiError("BadParam", "勾划超出材料");
        }
    }
}
