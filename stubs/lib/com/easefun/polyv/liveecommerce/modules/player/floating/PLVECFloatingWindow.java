// Stand-in for the Polyv live SDK's PLVECFloatingWindow: remembers whether the user asked for the floating player, then runs the caller's callback.
package com.easefun.polyv.liveecommerce.modules.player.floating;

public class PLVECFloatingWindow {
    private boolean requestingShowByUser;

    public boolean isRequestingShowByUser() {
        return requestingShowByUser;
    }

    public void showByUser(boolean show, Runnable callback) {
        requestingShowByUser = show;
        if (callback != null) {
            callback.run();
        }
    }
}
