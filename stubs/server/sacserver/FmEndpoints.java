package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * FM audio (com/soldedor/fm): categories, paged audio lists with the user's listened share
 * (from the finish rates the app posts), audio info, transcripts as PDFs, play/download counts.
 */
public final class FmEndpoints implements Endpoints {
    private static final int PAGE = 10;

    @Override
    public void register(SacServer s) {
        s.get("/bank/fm/cate", r -> {
            JsonArray cates = new JsonArray();
            for (JsonObject c : r.store().all("fm_cates")) cates.add(J.obj("id", J.i(c, "id"), "name", J.s(c, "name")));
            return J.obj("cates", J.arr(J.obj("type", "fm", "name", "时政FM", "cates", cates)));
        });
        s.get("/bank/fm/query", r -> {
            Integer uid = r.userOrNull();
            List<JsonObject> list = audios(r, r.integer("cate_id", 0));
            int page = r.integer("page", 1);
            return J.obj("fm", J.map(J.page(list, page, PAGE), a -> audio(r, a, uid)), "has_more", page * PAGE < list.size(),
                    "vip", J.obj("btn_txt", "开通会员畅听", "ico", r.server.url("tile.png"), "url", r.server.fileUrl("vip.html")));
        });
        s.get("/bank/fm/info", r -> J.obj("fm_info", audio(r, r.store().need("fm_audios", r.needInt("fm_id")), r.userOrNull())));
        s.get("/bank/fm/queryPdf", r -> {
            List<JsonObject> list = audios(r, r.integer("cate_id", 0));
            int page = r.integer("page", 1);
            return J.obj("fm", J.map(J.page(list, page, PAGE), a -> J.obj("id", J.i(a, "id"), "is_vip", J.b(a, "is_vip"),
                    "name", J.s(a, "title") + " 文稿", "pdf", r.server.url(J.s(a, "pdf")), "publish_at", J.date(J.l(a, "create_at")))),
                    "has_more", page * PAGE < list.size());
        });
        s.post("/bank/fm/play", r -> {
            JsonObject a = r.store().need("fm_audios", r.needInt("fm_id"));
            Integer uid = r.userOrNull();
            r.store().add("fm_plays", J.obj("fm_id", J.i(a, "id"), "user_id", uid == null ? 0 : uid, "time", J.nowSec()));
            return null;
        });
        s.post("/bank/fm/downloadPdf", r -> {
            JsonObject a = r.store().need("fm_audios", r.needInt("pdf_id"));
            Integer uid = r.userOrNull();
            r.store().add("fm_downloads", J.obj("fm_id", J.i(a, "id"), "user_id", uid == null ? 0 : uid, "time", J.nowSec()));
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

    private static List<JsonObject> audios(Request r, int cateId) {
        List<JsonObject> list = r.store().where("fm_audios", a -> cateId == 0 || J.i(a, "cate_id") == cateId);
        list.sort(Comparator.comparingLong((JsonObject a) -> J.l(a, "create_at")).reversed());
        return list;
    }

    /** sac.entry.Audio with the user's listened share. */
    private static JsonObject audio(Request r, JsonObject a, Integer uid) {
        int id = J.i(a, "id");
        JsonObject rec = uid == null ? null : r.store().mineFirst("fm_progress", uid, o -> J.i(o, "fm_id") == id);
        int total = Math.max(1, J.i(a, "duration"));
        return J.obj("id", id, "title", J.s(a, "title"), "desc", J.s(a, "desc"), "cover", r.server.url(J.s(a, "cover")),
                "duration", J.i(a, "duration"), "is_vip", J.b(a, "is_vip"), "is_now_free", !J.b(a, "is_vip"),
                "vid", J.s(a, "audio"), "url", r.server.url(J.s(a, "audio")),
                "finish_percent", rec == null ? 0 : J.i(rec, "duration") * 100 / total,
                "content_h5", r.server.fileUrl("share.html") + "?fm=" + id, "publish_at", J.date(J.l(a, "create_at")),
                "play_num", r.store().count("fm_plays", o -> J.i(o, "fm_id") == id), "cate_id", J.i(a, "cate_id"));
    }
}
