package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A video lesson's player data (com/soldedor/gzk GzkVideoActivity): the video info of a video node
 * (the node id is the video id), and its break points from server-data/module.json: a choice
 * question, a vote (percent question) or a jump to another video. Answers and votes are stored per
 * user ("video_answers", "video_votes"); a vote counts into the option's select_num.
 */
public final class ModuleEndpoints implements Endpoints {

    private JsonObject data;

    @Override
    public void register(SacServer s) {
        try {
            byte[] b = SacServer.readData("module.json");
            if (b == null) throw new IOException("sacserver: server-data/module.json not found");
            data = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        s.get("/bank/module/video/info", r -> {
            JsonObject n = video(r, r.needInt("id"));
            return J.obj("id", J.i(n, "id"), "vid", J.s(n, "vid"), "duration_sec", J.i(n, "duration"));
        });
        s.get("/bank/module/video/breaks", r -> {
            int videoId = r.needInt("video_id");
            JsonArray breaks = new JsonArray();
            for (JsonObject b : breaks())
                if (J.i(b, "video_id") == videoId)
                    breaks.add(J.pick(b, "id", "video_id", "type", "point_sec", "duration", "target_id"));
            return J.obj("breaks", breaks);
        });
        s.get("/bank/module/video/break/choice_question", r -> {
            JsonObject q = question(r, "choice_question");
            Integer uid = r.userOrNull();
            int qid = J.i(q, "id");
            JsonObject a = uid == null ? null : r.store().mineFirst("video_answers", uid, o -> J.i(o, "question_id") == qid);
            JsonArray options = new JsonArray();
            for (JsonObject o : J.objs(J.a(q, "option")))
                options.add(J.with(o, "is_selected", a != null && J.s(a, "answer").equals(J.s(o, "mark"))));
            return J.obj("question", J.with(q, "option", options, "is_selected", a != null));
        });
        s.post("/bank/module/video/break/choice_question/saveAnswer", r -> {
            int uid = r.uid();
            int qid = r.needInt("question_id");
            String answer = r.need("answer");
            r.store().removeWhere("video_answers", o -> J.i(o, "user_id") == uid && J.i(o, "question_id") == qid);
            r.store().add("video_answers", J.obj("user_id", uid, "question_id", qid, "video_id", r.integer("video_id", 0),
                    "answer", answer, "time", J.nowSec()));
            return null;
        });
        s.get("/bank/module/video/break/percent_question", r -> {
            JsonObject q = question(r, "percent_question");
            Integer uid = r.userOrNull();
            int qid = J.i(q, "id");
            JsonObject v = uid == null ? null : r.store().mineFirst("video_votes", uid, o -> J.i(o, "question_id") == qid);
            JsonArray options = new JsonArray();
            for (JsonObject o : J.objs(J.a(q, "option"))) {
                int oid = J.i(o, "id");
                int votes = r.store().count("video_votes", x -> J.i(x, "question_id") == qid && J.i(x, "option_id") == oid);
                options.add(J.with(o, "select_num", J.i(o, "select_num") + votes,
                        "is_selected", v != null && J.i(v, "option_id") == oid));
            }
            return J.obj("question", J.with(q, "option", options, "is_selected", v != null));
        });
        s.post("/bank/module/video/break/percent_question/saveAnswer", r -> {
            int uid = r.uid();
            int qid = r.needInt("question_id");
            int oid = r.needInt("option_id");
            r.store().removeWhere("video_votes", o -> J.i(o, "user_id") == uid && J.i(o, "question_id") == qid);
            r.store().add("video_votes", J.obj("user_id", uid, "question_id", qid, "option_id", oid, "time", J.nowSec()));
            return null;
        });
        s.get("/bank/module/video/break/jump_video", r -> {
            JsonObject b = breakOf(r.needInt("break_id"), "jump_video");
            JsonObject n = video(r, J.i(b, "target_id"));
            return J.obj("video", J.obj("id", J.i(n, "id"), "name", J.s(n, "name"), "vid", J.s(n, "vid"),
                    "duration", J.i(n, "duration"), "cover", r.server.url("module.png")));
        });
    }

    private List<JsonObject> breaks() {
        return J.objs(data.getAsJsonArray("video_breaks"));
    }

    private JsonObject breakOf(int id, String type) {
        for (JsonObject b : breaks())
            if (J.i(b, "id") == id && J.s(b, "type").equals(type)) return b;
        throw new SacServer.ApiError("NotFound", "断点不存在");
    }

    private JsonObject question(Request r, String type) {
        return breakOf(r.needInt("break_id"), type).getAsJsonObject("question");
    }

    private static JsonObject video(Request r, int id) {
        JsonObject n = r.store().need("nodes", id);
        if (!J.s(n, "type").equals("video")) throw new SacServer.ApiError("NotFound", "视频不存在");
        return n;
    }
}
