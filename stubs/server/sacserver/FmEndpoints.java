/*
 * Serves the FM audio and PDF routes from the local store: lists are filtered by type and
 * category, sorted newest first and cut into pages of ten, and each audio entry carries the
 * caller's furthest recorded listening time as a percentage of the track's duration, while play
 * and download posts only append a record.
 */
package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * FM audio (com/soldedor/fm): categories per group (0 = FM, 1 = PDF documents, 2 = 常识), paged audio lists
 * of one type (politics or common_sense) with the user's listened share (from the finish rates the app
 * posts), audio info, the PDF documents, play/download counts.
 */
public final class FmEndpoints implements Endpoints {
    private static final int PAGE = 10;

    @Override
    public void register(SacServer s) {
        s.get("/bank/fm/cate", r -> {
            int group = r.integer("group", 0);
            String type = type(group);
            Map<String, JsonArray> parents = new LinkedHashMap<>();
            for (JsonObject c : r.store().where("fm_cates", c -> J.i(c, "group") == group)) {
                parents.computeIfAbsent(J.s(c, "parent"), k -> new JsonArray()).add(J.obj("id", J.i(c, "id"), "name", J.s(c, "name")));
            }
            JsonArray cates = new JsonArray();
            parents.forEach((name, list) -> cates.add(J.obj("type", type, "name", name, "cates", list)));
            return J.obj("cates", cates);
        });
        s.get("/bank/fm/query", r -> {
            Integer uid = r.userOrNull();
            // a list of one category group (fm ApiService.getFmCateList) names the group in place of the type
            String type = r.str("type", type(r.integer("group", 0)));
            int cateId = r.integer("cate_id", 0);
            List<JsonObject> list = newest(r.store().where("fm_audios",
                    a -> J.s(a, "type").equals(type) && (cateId == 0 || J.i(a, "cate_id") == cateId)));
            int page = r.integer("page", 1);
            return J.obj("fm", J.map(J.page(list, page, PAGE), a -> audio(r, a, uid)), "has_more", page * PAGE < list.size(),
                    "vip", J.obj("btn_txt", "开通会员畅听", "ico", r.server.url("tile.png"), "url", r.server.fileUrl("vip.html")));
        });
        s.get("/bank/fm/info", r -> J.obj("fm_info", audio(r, r.store().need("fm_audios", r.needInt("fm_id")), r.userOrNull())));
        s.get("/bank/fm/queryPdf", r -> {
            int cateId = r.integer("cate_id", 0);
            List<JsonObject> list = newest(r.store().where("fm_pdfs", p -> cateId == 0 || J.i(p, "cate_id") == cateId));
            int page = r.integer("page", 1);
            return J.obj("fm", J.map(J.page(list, page, PAGE), p -> J.obj("id", J.i(p, "id"), "is_vip", J.b(p, "is_vip"),
                    "name", J.s(p, "name"), "pdf", r.server.url(J.s(p, "pdf")), "publish_at", J.date(J.l(p, "create_at")))),
                    "has_more", page * PAGE < list.size());
        });
        s.post("/bank/fm/play", r -> {
            JsonObject a = r.store().need("fm_audios", r.needInt("fm_id"));
            Integer uid = r.userOrNull();
            r.store().add("fm_plays", J.obj("fm_id", J.i(a, "id"), "user_id", uid == null ? 0 : uid, "time", J.nowSec()));
            return null;
        });
        s.post("/bank/fm/downloadPdf", r -> {
            JsonObject p = r.store().need("fm_pdfs", r.needInt("pdf_id"));
            Integer uid = r.userOrNull();
            r.store().add("fm_downloads", J.obj("pdf_id", J.i(p, "id"), "user_id", uid == null ? 0 : uid, "time", J.nowSec()));
            return null;
        });
        s.post("/bank/fm/setFinishRate", r -> {
            int uid = r.uid();
            JsonObject a = r.store().need("fm_audios", r.needInt("fm_id"));
            int sec = Math.max(0, Math.min(r.integer("duration", 0), J.i(a, "duration")));
            JsonObject rec = r.store().mineFirst("fm_progress", uid, o -> J.i(o, "fm_id") == J.i(a, "id"));
            if (rec == null) r.store().add("fm_progress", J.obj("user_id", uid, "fm_id", J.i(a, "id"), "duration", sec));
            else if (sec > J.i(rec, "duration")) r.store().update(() -> rec.addProperty("duration", sec));
            return null;
        });
    }

    private static String type(int group) {
        return group == 1 ? "pdf" : group == 2 ? "common_sense" : "politics";
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject a) -> J.l(a, "create_at")).reversed());
        return list;
    }

    /** sac.entry.Audio with the user's listened share (percent, one decimal). */
    private static JsonObject audio(Request r, JsonObject a, Integer uid) {
        int id = J.i(a, "id");
        JsonObject rec = uid == null ? null : r.store().mineFirst("fm_progress", uid, o -> J.i(o, "fm_id") == id);
        int total = Math.max(1, J.i(a, "duration"));
        String share = r.server.fileUrl("share.html") + "?fm=" + id;
        return J.obj("id", id, "title", J.s(a, "title"), "desc", J.s(a, "desc"), "content", J.s(a, "content"),
                "cover", r.server.url(J.s(a, "cover")), "duration", J.i(a, "duration"), "is_vip", J.b(a, "is_vip"),
                "is_now_free", J.b(a, "now_free"), "vid", J.s(a, "audio"), "url", r.server.url(J.s(a, "audio")),
                "finish_percent", rec == null ? 0 : Math.round(J.i(rec, "duration") * 1000f / total) / 10f,
                "content_h5", share, "share_h5", share, "publish_at", J.date(J.l(a, "create_at")),
                "play_num", r.store().count("fm_plays", o -> J.i(o, "fm_id") == id), "cate_id", J.i(a, "cate_id"));
    }
}
