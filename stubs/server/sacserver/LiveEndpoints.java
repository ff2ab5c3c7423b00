package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Live part (com/easefun/torlevo/liveecommerce, gzk ModuleLiveActivity): a live module's lives come from the
 * "lives" collection {module_id, title, channel, start_time, end_time (epoch seconds), cover, vid (the
 * recording, "" until there is one), is_vip 0|1}. A live is on between its start and end. The vendor live
 * account that the app logs into the live room with is the "live_account" setting {app_id, app_secret, user_id}.
 * A module's page shows its next live (or the one on air), else its latest recording.
 */
public final class LiveEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        // TorlevoLiveServiceImpl.starLive / playBack: the live room's channel and account, by the live's id.
        s.get("/bank/module/live/info", r -> {
            r.uid();
            JsonObject live = r.store().need("lives", r.needInt("id"));
            JsonObject m = r.store().need("modules", J.i(live, "module_id"));
            JsonObject account = r.store().config("live_account").getAsJsonObject();
            JsonObject teacher = m.getAsJsonObject("teacher");
            return J.obj("id", J.i(live, "id"), "title", J.s(live, "title"),
                    "channel", J.obj("channel", J.i(live, "channel"), "id", J.i(live, "id"), "title", J.s(live, "title")),
                    "start_time", J.l(live, "start_time"), "end_time", J.l(live, "end_time"),
                    "module", J.obj("difficulty", 3, "ico", r.server.url(J.s(m, "ico")), "id", J.i(m, "id"),
                            "is_vip", J.b(m, "is_vip"), "is_lock", J.b(m, "is_vip"), "learn_minute", J.i(m, "min"),
                            "learn_num", StartEndpoints.learnNum(r, m), "name", J.s(m, "name"), "sub_title", J.s(m, "desc"),
                            "tag_color", J.s(m, "tag_color"), "tag_ico", r.server.url("tag.png"), "tag_name", J.s(m, "tag_name")),
                    "param", J.pick(account, "app_id", "app_secret", "user_id"),
                    "teacher", J.obj("avatar", r.server.url(J.s(teacher, "avatar")), "nick", J.s(teacher, "nick")),
                    "share_h5", r.server.fileUrl("share.html") + "?module=" + J.i(m, "id"), "share_title", J.s(live, "title"),
                    "share_desc", J.s(m, "desc"), "cover", r.server.url(J.s(live, "cover")));
        });
        // LiveTasksActivity (/module/live/plan): the lives of the coming week, and the recordings of past lives.
        s.get("/bank/live/weekListV2", r -> {
            long now = J.nowSec();
            List<JsonObject> week = r.store().where("lives", o -> J.l(o, "end_time") > now && J.l(o, "start_time") < now + 7 * 86400);
            week.sort(Comparator.comparingLong(o -> J.l(o, "start_time")));
            return tasks(r, now, week, List.of());
        });
        s.get("/bank/live/playbackList", r -> {
            long now = J.nowSec();
            List<JsonObject> past = r.store().where("lives", o -> J.l(o, "end_time") <= now);
            past.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "start_time")).reversed());
            return tasks(r, now, List.of(), past);
        });
    }

    private static JsonObject tasks(Request r, long now, List<JsonObject> week, List<JsonObject> past) {
        return J.obj("buy_title", "开通会员看直播", "buy_h5", r.server.fileUrl("vip.html"), "now_time", now,
                "week_lives", J.map(week, o -> task(r, o)), "playback_lives", J.map(past, o -> task(r, o)));
    }

    /** gzk LiveTaskItem: a live with its module's teacher and question type. */
    private static JsonObject task(Request r, JsonObject live) {
        JsonObject m = r.store().need("modules", J.i(live, "module_id"));
        JsonObject teacher = m.getAsJsonObject("teacher");
        JsonObject qtype = r.store().first("qtypes", q -> J.s(q, "key").equals(J.s(m, "qtype")));
        return J.obj("id", J.i(live, "id"), "module_id", J.i(m, "id"), "title", J.s(live, "title"),
                "qtype", qtype == null ? null : J.s(qtype, "name"), "cover", r.server.url(J.s(live, "cover")),
                "start_time", J.l(live, "start_time"), "end_time", J.l(live, "end_time"), "is_vip", J.i(live, "is_vip"),
                "vid", J.s(live, "vid"),
                "teacher", J.obj("avatar", r.server.url(J.s(teacher, "avatar")), "nick", J.s(teacher, "nick")));
    }

    /** The module detail's "live" (sac entry Live) from the module's live, or the given one when it has none. */
    static JsonObject live(Request r, int moduleId, JsonObject none) {
        long now = J.nowSec();
        // the module's next live (or the one on air), else its latest recording
        JsonObject live = r.store().where("lives", o -> J.i(o, "module_id") == moduleId).stream()
                .min(Comparator.comparing((JsonObject o) -> J.l(o, "end_time") <= now)
                        .thenComparingLong(o -> J.l(o, "end_time") > now ? J.l(o, "start_time") : -J.l(o, "start_time")))
                .orElse(null);
        if (live == null) return none;
        String vid = J.s(live, "vid");
        return J.obj("id", J.i(live, "id"), "title", J.s(live, "title"),
                "is_live", J.l(live, "start_time") <= now && now < J.l(live, "end_time"),
                "start_time", J.l(live, "start_time"), "end_time", J.l(live, "end_time"), "channel", J.i(live, "channel"),
                "cover", r.server.url(J.s(live, "cover")), "vid", vid == null || vid.isEmpty() ? null : vid,
                "is_vip", J.i(live, "is_vip"), "resource_id", 0, "resource", new JsonArray());
    }
}
