package sacserver;

import com.google.gson.JsonObject;

/**
 * Invitation codes (sac.activity.InvitationDialog): asking how to get a code issues one (the log shows
 * it, as it shows SMS codes) and answers the prompt's image; verifying accepts an issued code once and
 * refuses any other.
 */
public final class InviteEndpoints implements Endpoints {
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    @Override
    public void register(SacServer s) {
        s.get("/bank/user/invite/code", r -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(CHARS.charAt(r.store().random().nextInt(CHARS.length())));
            r.store().add("invite_codes", J.obj("code", code.toString(), "used", false, "create_at", J.nowSec()));
            s.log("Invitation code: " + code);
            return J.obj("image", r.server.fileUrl("poster.png"));
        });
        s.post("/bank/user/invite/verify", r -> {
            String code = r.need("code");
            Integer uid = r.userOrNull();
            synchronized (r.store()) {
                JsonObject c = r.store().first("invite_codes", o -> J.s(o, "code").equals(code) && !J.b(o, "used"));
                if (c == null) throw new SacServer.ApiError("InvalidCode", "邀请码无效或已使用");
                r.store().update(() -> {
                    c.addProperty("used", true);
                    c.addProperty("used_by", uid == null ? 0 : uid);
                    c.addProperty("used_at", J.nowSec());
                });
            }
            return null;
        });
    }
}
