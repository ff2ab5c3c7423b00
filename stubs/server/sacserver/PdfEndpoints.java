/*
 * Reads the category tree from module.json once at registration, and throws IllegalStateException
 * if the file is missing, then serves a module's pdf library from the store's "modules", "nodes"
 * and "favs" records. A module's pdf nodes are its "nodes" records with a matching module_id and
 * type "pdf". node() turns each one into a client node: fav_num counts every user's "ware"
 * favourites of that node, and is_fav is false when no user is signed in. The list and favourite
 * routes keep every node when qtype is 0 and otherwise only those whose pdf_qtype equals it. The
 * favourite route groups nodes by category child in the order they are first met, and titles a
 * child missing from the tree "其他".
 */
package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A PDF module's library (com/soldedor/gzk ModulePDFActivity, MyPDFActivity, PdfPreviewActivity) and a module's
 * course wares (ModulePdfResourcesActivity). The library's items are the module's "pdf" nodes, each in a category
 * child ("pdf_qtype", the tree "pdf_qtypes" of server-data/module.json); a node's "is_vip" locks it for non-VIP
 * users in the app. Favourites are CourseEndpoints' "ware" favourites (POST /module/ware/fav with the node id).
 * A module's course wares are its "wares" (title, file, create_at) followed by its "pdf" nodes.
 */
public final class PdfEndpoints implements Endpoints {

    private JsonArray qtypes;

    @Override
    public void register(SacServer s) {
        try {
            byte[] b = SacServer.readData("module.json");
            if (b == null) throw new IOException("sacserver: server-data/module.json not found");
            qtypes = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pdf_qtypes");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        s.get("/bank/module/ware/list", r -> {
            Integer uid = r.userOrNull();
            JsonObject m = r.store().need("modules", r.needInt("id"));
            int qtype = r.integer("qtype", 0);
            JsonArray list = new JsonArray();
            int favs = 0;
            for (JsonObject n : pdfNodes(r, J.i(m, "id"))) {
                JsonObject node = node(r, m, n, uid);
                if (J.b(node, "is_fav")) favs++;
                if (qtype == 0 || J.i(n, "pdf_qtype") == qtype) list.add(node);
            }
            return J.obj("title", J.s(m, "name"), "like_url", r.server.fileUrl("share.html"), "fav_num", favs,
                    "make_plan", J.obj("desc", "这是为" + J.s(m, "name") + "学习计划准备的专属资料", "btn_txt", "制定计划",
                            "url", "sadepot://sac.com/plan/preview"),
                    "node_list", list);
        });
        s.get("/bank/module/qtypes", r -> J.obj("list", qtypes));
        // the categories the user's favourite wares fall in
        s.get("/bank/module/qtypes/subject", r -> {
            int uid = r.uid();
            JsonArray out = new JsonArray();
            for (JsonObject c : J.objs(qtypes)) {
                JsonArray child = new JsonArray();
                for (JsonObject ch : J.objs(J.a(c, "child")))
                    if (r.store().first("nodes", n -> J.i(n, "pdf_qtype") == J.i(ch, "id") && fav(r, uid, J.i(n, "id"))) != null) child.add(ch);
                if (child.size() > 0) out.add(J.obj("id", J.i(c, "id"), "name", J.s(c, "name"), "child", child));
            }
            return J.obj("list", out);
        });
        // the user's favourite wares of a module, grouped by category child
        s.get("/bank/module/ware/fav/list", r -> {
            int uid = r.uid();
            JsonObject m = r.store().need("modules", r.needInt("id"));
            int qtype = r.integer("qtype", 0);
            Map<Integer, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject n : pdfNodes(r, J.i(m, "id")))
                if (fav(r, uid, J.i(n, "id")) && (qtype == 0 || J.i(n, "pdf_qtype") == qtype))
                    groups.computeIfAbsent(J.i(n, "pdf_qtype"), k -> new JsonArray()).add(node(r, m, n, uid));
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : groups.entrySet())
                out.add(J.obj("id", e.getKey(), "title", qtypeName(e.getKey()), "list", e.getValue()));
            return out;
        });
        s.get("/bank/module/wares", r -> {
            JsonObject m = r.store().need("modules", r.needInt("module_id"));
            String subject = CourseEndpoints.paperSubject(m);
            JsonArray list = new JsonArray();
            List<JsonObject> wares = new ArrayList<>(J.objs(m.has("wares") ? J.a(m, "wares") : new JsonArray()));
            for (JsonObject n : pdfNodes(r, J.i(m, "id"))) wares.add(J.obj("title", J.s(n, "name"), "file", J.s(n, "file"), "create_at", J.l(n, "create_at")));
            for (JsonObject w : wares) {
                byte[] b = SacServer.readData("files/" + J.s(w, "file"));
                list.add(J.obj("title", J.s(w, "title"), "subject", subject, "file_url", r.server.url(J.s(w, "file")), "cover", "",
                        "size", String.format("%.1fKB", (b == null ? 0 : b.length) / 1024.0),
                        "create_time", J.date(J.l(w, "create_at"))));
            }
            return J.obj("list", list);
        });
    }

    private static List<JsonObject> pdfNodes(Request r, int moduleId) {
        return r.store().where("nodes", n -> J.i(n, "module_id") == moduleId && J.s(n, "type").equals("pdf"));
    }

    private static boolean fav(Request r, int uid, int nodeId) {
        return r.store().mineFirst("favs", uid, o -> J.s(o, "type").equals("ware") && J.i(o, "target_id") == nodeId) != null;
    }

    /** gzk ModulePDFList.Node: the ware's id is the node id (its detail and component). */
    private static JsonObject node(Request r, JsonObject m, JsonObject n, Integer uid) {
        int id = J.i(n, "id");
        return J.obj("component_id", id, "module_id", J.i(m, "id"), "cover", r.server.url("module.png"), "detail", String.valueOf(id),
                "fav_num", r.store().count("favs", o -> J.s(o, "type").equals("ware") && J.i(o, "target_id") == id),
                "file_url", r.server.url(J.s(n, "file")), "is_fav", uid != null && fav(r, uid, id), "is_vip", J.i(n, "is_vip"),
                "like_url", r.server.fileUrl("share.html"), "subject", CourseEndpoints.paperSubject(m), "title", J.s(n, "name"),
                "type", "pdf");
    }

    private String qtypeName(int childId) {
        for (JsonObject c : J.objs(qtypes))
            for (JsonObject ch : J.objs(J.a(c, "child")))
                if (J.i(ch, "id") == childId) return J.s(c, "name") + "-" + J.s(ch, "name");
        return "其他";
    }
}
