package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Shell services beside ServicesEndpoints: the download list of paper exports (the records
 * ServicesEndpoints stores: kind "choice" with the exam id, kind "sl" with the essay paper id) with
 * the files rendered from the stored papers (PDF/HTML), export deletion, error/violation reports
 * and uploads.
 */
public final class ShellEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.get("/bank/tiku/choice/{subject}/exportLogs", r -> exportLogs(r, "choice", r.str("subject")));
        s.get("/bank/tiku/essay/sl/exportLogs", r -> exportLogs(r, "sl", "sl"));
        SacServer.Handler del = r -> {
            int uid = r.uid();
            List<Integer> ids = new ArrayList<>();
            for (String x : r.str("export_ids").replaceAll("[\\[\\] ]", "").split(",")) if (!x.isEmpty()) ids.add(Integer.parseInt(x));
            r.store().removeWhere("exports", o -> J.i(o, "user_id") == uid && ids.contains(J.i(o, "id")));
            return null;
        };
        s.post("/bank/tiku/choice/exportDel", del);
        s.post("/bank/tiku/essay/exportDel", del);
        s.get("/export/{file}", r -> {
            String file = r.str("file");
            JsonObject log = r.store().get("exports", Integer.parseInt(file.replaceAll("\\D", "")));
            if (log == null) throw new SacServer.ApiError("NotFound", "导出记录不存在");
            return file.endsWith(".pdf") ? new SacServer.Raw("application/pdf", pdf(r, log))
                    : new SacServer.Raw("text/html; charset=utf-8", html(r, log));
        });

        // ---- reports and uploads ----
        s.post("/bank/sys/reportErrors", r -> {
            Integer uid = r.userOrNull();
            String content = r.str("desc", r.str("content")).trim();
            if (content.isEmpty()) throw new SacServer.ApiError("ParamError", "请填写反馈内容");
            r.store().add("error_reports", J.obj("user_id", uid == null ? 0 : uid, "type", r.str("type"), "content", content,
                    "imgs", r.str("imgs"), "group", r.str("group"), "target_id", r.str("target_id"), "create_at", J.nowSec()));
            return null;
        });
        s.post("/bank/upload/file", r -> {
            // answers one URL per uploaded file; the bytes are not kept, the URL shows a placeholder image
            int uid = r.uid();
            JsonArray urls = new JsonArray();
            for (String name : r.files.values()) {
                JsonObject up = r.store().add("uploads", J.obj("user_id", uid, "name", name, "create_at", J.nowSec()));
                urls.add(r.server.fileUrl("poster.png") + "?upload=" + J.i(up, "id"));
            }
            return urls;
        });
    }

    /** sac.entry.ExportRecords: the user's exports of one kind and subject, grouped by day, newest first. */
    private static JsonObject exportLogs(Request r, String kind, String subject) {
        int uid = r.uid();
        List<JsonObject> logs = r.store().mine("exports", uid, o -> J.s(o, "kind").equals(kind) && subjectOf(r, o).equals(subject));
        logs.sort(Comparator.comparingInt((JsonObject o) -> J.i(o, "id")).reversed());
        JsonArray groups = new JsonArray();
        JsonObject cur = null;
        for (JsonObject l : logs) {
            String day = J.date(J.l(l, "create_at"));
            if (cur == null || !J.s(cur, "group").equals(day)) {
                cur = J.obj("group", day, "logs", new JsonArray());
                groups.add(cur);
            }
            JsonObject p = paperOf(r, l);
            cur.getAsJsonArray("logs").add(J.obj("id", J.i(l, "id"), "title", J.s(p, "name"), "subject", subject,
                    "pdf", r.server.baseUrl() + "export/" + J.i(l, "id") + ".pdf", "pdf_h5", null,
                    "ti_num", kind.equals("sl") ? J.a(p, "questions").size() : questionIds(r, l).size(),
                    "create_at", J.dateTime(J.l(l, "create_at")), "isLocal", false, "status", 2, "size", "0MB", "isSelected", false));
        }
        return J.obj("groups", groups);
    }

    /** The choice exam an export names (its target), if it is one. */
    private static JsonObject examOf(Request r, JsonObject log) {
        return J.s(log, "kind").equals("choice") ? r.store().get("choice_exams", J.i(log, "target_id")) : null;
    }

    /** The exported paper: the essay paper, the exam's paper, or the choice paper with the target's id. */
    private static JsonObject paperOf(Request r, JsonObject log) {
        if (J.s(log, "kind").equals("sl")) return r.store().need("essay_papers", J.i(log, "target_id"));
        JsonObject e = examOf(r, log);
        JsonObject p = r.store().get("papers", e == null ? J.i(log, "target_id") : J.i(e, "paper_id"));
        return p != null ? p : J.obj("name", "专项练习", "subject", "xc", "question_ids", e == null ? new JsonArray() : J.a(e, "question_ids"));
    }

    private static List<Integer> questionIds(Request r, JsonObject log) {
        JsonObject e = examOf(r, log);
        return e != null ? J.ints(J.a(e, "question_ids")) : J.ints(J.a(paperOf(r, log), "question_ids"));
    }

    private static String subjectOf(Request r, JsonObject log) {
        return J.s(log, "kind").equals("sl") ? "sl" : J.s(paperOf(r, log), "subject");
    }

    /** The exported paper as HTML: questions with options, the key and the analysis (or materials and reference answers). */
    static String html(Request r, JsonObject log) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(J.s(paperOf(r, log), "name"))).append("</title></head><body><h1>").append(esc(J.s(paperOf(r, log), "name"))).append("</h1>");
        if (J.s(log, "kind").equals("sl")) {
            JsonObject p = paperOf(r, log);
            for (JsonObject m : J.objs(J.a(p, "materials")))
                b.append("<h3>").append(esc(J.s(m, "title"))).append("</h3><p>").append(esc(J.s(m, "content"))).append("</p>");
            int n = 1;
            for (JsonObject q : J.objs(J.a(p, "questions")))
                b.append("<h3>").append(n++).append(". ").append(esc(J.s(q, "stem"))).append("</h3><p>参考答案：")
                        .append(esc(J.s(q, "ref_answer"))).append("</p>");
        } else {
            int n = 1;
            for (int qid : questionIds(r, log)) {
                JsonObject q = r.store().need("questions", qid);
                b.append("<h3>").append(n++).append(". ").append(esc(J.s(q, "stem"))).append("</h3><ol type=\"A\">");
                for (String o : strings(J.a(q, "options")))
                    b.append("<li>").append(esc(o)).append("</li>");
                b.append("</ol><p>答案：").append(J.s(q, "answer")).append("　解析：").append(esc(J.s(q, "analysis"))).append("</p>");
            }
        }
        return b.append("</body></html>").toString();
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A one-page PDF listing the export (ASCII only: title id, question count and the answer key). */
    static String pdf(Request r, JsonObject log) {
        List<String> lines = new ArrayList<>();
        boolean essay = J.s(log, "kind").equals("sl");
        lines.add("Export " + J.i(log, "id") + "  " + J.s(log, "kind") + "/" + subjectOf(r, log) + "  target " + J.i(log, "target_id"));
        lines.add("Questions: " + (essay ? J.a(paperOf(r, log), "questions").size() : questionIds(r, log).size())
                + "   Date: " + J.dateTime(J.l(log, "create_at")));
        if (!essay) {
            StringBuilder key = new StringBuilder("Key:");
            int n = 1;
            for (int qid : questionIds(r, log))
                key.append(' ').append(n++).append('.').append(J.s(r.store().need("questions", qid), "answer"));
            lines.add(key.toString());
        }
        StringBuilder st = new StringBuilder("BT /F1 11 Tf 20 760 Td 14 TL");
        for (String l : lines) st.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        st.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + st.length() + " >>\nstream\n" + st + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offs.add(out.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
    }
}
