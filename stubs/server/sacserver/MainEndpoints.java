package sacserver;

import com.google.gson.JsonObject;

/** Home part (com/soldedor/main, study): modules, search, series, comments, star videos, favourites. */
public final class MainEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
    }

    /** sac.entry.SeriesItem with its favourite count and the user's favourite mark. */
    static JsonObject seriesItem(Request r, JsonObject se, JsonObject cate, Integer uid) {
        int id = J.i(se, "id");
        int favs = J.i(se, "fav") + r.store().count("favs", o -> J.s(o, "type").equals("series") && J.i(o, "target_id") == id);
        boolean mine = uid != null && r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("series") && J.i(o, "target_id") == id) != null;
        return J.obj("id", id, "name", J.s(se, "name"), "short_name", J.s(se, "short_name"), "desc", J.s(se, "desc"),
                "fav", favs, "favorable", mine, "hot", J.b(se, "hot"), "p_cate_name", J.s(cate, "name"));
    }
}
