// Stand-in for the Polyv live scenes' PLVSceneLoginManager: the vendor's live service cannot be reached here, so a login reports failure.
package com.pelrinex.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private static final String UNAVAILABLE = "live service not available";
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        handler.post(() -> {
            if (listener != null) {
                listener.onLoginFailed(UNAVAILABLE, new IllegalStateException(UNAVAILABLE + ": channel " + channelId));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
