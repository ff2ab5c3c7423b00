package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * In-memory data of one server: named collections of JSON objects (each with an int "id"), seeded
 * from seed.json (a top-level object whose array members are collections and whose "config" member
 * holds single settings). What the app posts goes into further collections, created on first use.
 * Collections several parts share (keep their fields when adding endpoints):
 *   users {mobile, nick, avatar, vip_expire_time}; favs {user_id, type, target_id};
 *   comments {type, target_id, user_id, score, content, create_at};
 *   node_learn {user_id, module_id, node_id, trail_id, time} (learned states, progress, history, plans);
 *   choice_exams / essay_exams {user_id, paper_id, answers[], submitted, use_sec};
 *   exports {user_id, kind "choice"|"sl", target_id}; orders {user_id, kind, status 0 = unpaid};
 *   user_coupons {user_id, coupon_id, status, expired_time}; plan_users {user_id, package_id, joined}.
 */
public final class Store {
    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final JsonObject config;
    private final Random random = new Random();

    Store(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = coll(e.getKey());
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject().deepCopy();
                list.add(o);
                if (o.has("id")) bump(e.getKey(), o.get("id").getAsInt());
            }
        }
    }

    Random random() {
        return random;
    }

    /** A single setting from seed.json's "config" object (a deep copy), or null. */
    public synchronized JsonElement config(String key) {
        JsonElement e = config.get(key);
        return e == null ? null : e.deepCopy();
    }

    /** Changes a setting, as the back end's operators would (e.g. the version under store review). */
    public synchronized void setConfig(String key, String value) {
        config.addProperty(key, value);
    }

    public synchronized String configStr(String key, String def) {
        JsonElement e = config.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private void bump(String coll, int id) {
        nextIds.merge(coll, id + 1, Math::max);
    }

    /** The live objects of a collection (a snapshot list; change objects only under the store's lock). */
    public synchronized List<JsonObject> all(String coll) {
        return new ArrayList<>(coll(coll));
    }

    public synchronized List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    public synchronized JsonObject first(String coll, Predicate<JsonObject> p) {
        for (JsonObject o : coll(coll)) if (p.test(o)) return o;
        return null;
    }

    public synchronized JsonObject get(String coll, int id) {
        for (JsonObject o : coll(coll)) if (o.has("id") && o.get("id").getAsInt() == id) return o;
        return null;
    }

    /** The object with that id, or the call answers NotFound. */
    public JsonObject need(String coll, int id) {
        JsonObject o = get(coll, id);
        if (o == null) throw new SacServer.ApiError("NotFound", coll + " " + id + " 不存在");
        return o;
    }

    /** Adds an object, giving it the next id when it has none; returns it. */
    public synchronized JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextIds.getOrDefault(coll, 1));
        bump(coll, o.get("id").getAsInt());
        coll(coll).add(o);
        return o;
    }

    public synchronized int removeWhere(String coll, Predicate<JsonObject> p) {
        List<JsonObject> list = coll(coll);
        int n = list.size();
        list.removeIf(p);
        return n - list.size();
    }

    public synchronized int count(String coll, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : coll(coll)) if (p.test(o)) n++;
        return n;
    }

    /** Runs a change under the store's lock. */
    public synchronized void update(Runnable r) {
        r.run();
    }

    // ---- per-user records: objects with a "user_id" ----

    public List<JsonObject> mine(String coll, int uid, Predicate<JsonObject> p) {
        return where(coll, o -> J.i(o, "user_id") == uid && p.test(o));
    }

    public JsonObject mineFirst(String coll, int uid, Predicate<JsonObject> p) {
        return first(coll, o -> J.i(o, "user_id") == uid && p.test(o));
    }

    // ---- tokens ----

    public synchronized String newToken(int uid) {
        String t = "tk" + uid + "x" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(t, uid);
        return t;
    }

    public synchronized Integer userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void dropTokens(int uid) {
        tokens.values().removeIf(v -> v == uid);
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
