package sacserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tipping a module's author (com/soldedor/gzk ModuleRewardDialog, ModuleRewardActivity(_A), ModuleRewardPayActivity):
 * the packs and the bounds of a custom amount ("reward_packs" of server-data/module.json; a pack of money_yuan 0 takes
 * the amount the user types), a module's tippers (users with a paid reward order for it), and the reward order,
 * which like every order stays unpaid (OrderEndpoints' pay calls).
 */
public final class RewardEndpoints implements Endpoints {

    private JsonObject packs;

    @Override
    public void register(SacServer s) {
        try {
            byte[] b = SacServer.readData("module.json");
            if (b == null) throw new IOException("sacserver: server-data/module.json not found");
            packs = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("reward_packs");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        s.get("/bank/reward/pack", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : J.objs(J.a(packs, "list")))
                list.add(J.obj("id", J.i(p, "id"), "name", J.s(p, "name"), "ico", r.server.url(J.s(p, "ico")), "money_yuan", J.d(p, "money_yuan")));
            return J.obj("list", list, "money_limit", packs.getAsJsonObject("money_limit"));
        });
        s.get("/bank/reward/users/profile", r -> {
            int mid = r.store().need("modules", r.needInt("module_id")).get("id").getAsInt();
            Set<Integer> users = new LinkedHashSet<>();
            for (JsonObject o : r.store().where("orders", o -> "reward".equals(J.s(o, "kind")) && J.i(o, "module_id") == mid && J.i(o, "status") == 1))
                users.add(J.i(o, "user_id"));
            JsonArray list = new JsonArray();
            for (int uid : users) list.add(J.obj("avatar", r.server.url(J.s(r.store().get("users", uid), "avatar"))));
            return J.obj("total", users.size(), "list", list);
        });
        s.post("/bank/order/reward/new", r -> {
            int uid = r.uid();
            int mid = r.store().need("modules", r.needInt("module_id")).get("id").getAsInt();
            int packId = r.needInt("pack_id");
            JsonObject pack = null;
            for (JsonObject p : J.objs(J.a(packs, "list"))) if (J.i(p, "id") == packId) pack = p;
            if (pack == null) throw new SacServer.ApiError("NotFound", "礼包不存在");
            double money = J.d(pack, "money_yuan");
            if (money <= 0) {
                money = Double.parseDouble(r.need("money_yuan"));
                JsonObject limit = packs.getAsJsonObject("money_limit");
                if (money < J.d(limit, "min") || money > J.d(limit, "max")) throw new SacServer.ApiError("ParamError", "打赏金额超出范围");
            }
            JsonObject o = OrderEndpoints.newOrder(r, uid, "reward", packId, J.s(pack, "name"), (float) money, new java.util.ArrayList<>(), false, "");
            r.store().update(() -> o.addProperty("module_id", mid));
            return J.obj("order_id", J.i(o, "id"));
        });
    }
}
