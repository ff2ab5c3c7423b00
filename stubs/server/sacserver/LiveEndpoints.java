package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Live part (com/easefun/torlevo/liveecommerce, gzk ModuleLiveActivity): a live module's lives come from the
 * "lives" collection {module_id, title, channel, start_time, end_time (epoch seconds), cover, vid (the
 * recording, "" until there is one), is_vip 0|1}. A live is on between its start and end. The vendor live
 * account that the app logs into the live room with is the "live_account" setting {app_id, app_secret, user_id}.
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
    }

    /** The module detail's "live" (sac entry Live) from the module's live, or the given one when it has none. */
    static JsonObject live(Request r, int moduleId, JsonObject none) {
        JsonObject live = r.store().first("lives", o -> J.i(o, "module_id") == moduleId);
        if (live == null) return none;
        long now = J.nowSec();
        String vid = J.s(live, "vid");
        return J.obj("id", J.i(live, "id"), "title", J.s(live, "title"),
                "is_live", J.l(live, "start_time") <= now && now < J.l(live, "end_time"),
                "start_time", J.l(live, "start_time"), "end_time", J.l(live, "end_time"), "channel", J.i(live, "channel"),
                "cover", r.server.url(J.s(live, "cover")), "vid", vid == null || vid.isEmpty() ? null : vid,
                "is_vip", J.i(live, "is_vip"), "resource_id", 0, "resource", new JsonArray());
    }
}
