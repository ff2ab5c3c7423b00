package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Matching papers (com/soldedor/gzk MatchPaperActivity), from "match_papers" in server-data/module.json:
 * each question holds its pairs; the app gets the left column in pair order and the right column sorted
 * by its text, each option carrying its pair's id (a left and a right option match when their ids are
 * equal). Finishing the paper is the course's component/finish (CourseEndpoints).
 */
public final class MatchEndpoints implements Endpoints {

    private JsonArray papers;

    @Override
    public void register(SacServer s) {
        try {
            byte[] b = SacServer.readData("module.json");
            if (b == null) throw new IOException("sacserver: server-data/module.json not found");
            papers = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("match_papers");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        s.get("/bank/module/match/paper", r -> {
            int id = r.needInt("paper_id");
            for (JsonObject p : J.objs(papers)) {
                if (J.i(p, "id") != id) continue;
                JsonArray questions = new JsonArray();
                for (JsonObject q : J.objs(J.a(p, "questions"))) {
                    List<JsonObject> pairs = J.objs(J.a(q, "pairs"));
                    List<JsonObject> right = new ArrayList<>(pairs);
                    right.sort(Comparator.comparing(o -> J.s(o, "right")));
                    questions.add(J.obj("id", J.i(q, "id"), "stem", J.s(q, "stem"), "left", pairs, "right", right));
                }
                return J.obj("id", id, "name", J.s(p, "name"), "questions", questions);
            }
            throw new SacServer.ApiError("NotFound", "试卷不存在");
        });
    }
}
