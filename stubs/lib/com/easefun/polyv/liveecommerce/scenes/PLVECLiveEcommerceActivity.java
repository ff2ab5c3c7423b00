// Stand-in for the Polyv live SDK's e-commerce live room: there is no live room here, so a launch reports that it failed.
package com.easefun.polyv.liveecommerce.scenes;

import android.app.Activity;

import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;

public class PLVECLiveEcommerceActivity extends Activity {
    private static final String NO_LIVE_ROOM = "live room not available";

    /**
     * Ignores every argument and always returns a failed result, unlike the SDK, which opens the
     * live-room activity.
     */
    public static PLVLaunchResult launchLive(Activity activity, String channelId, String channelType, String viewerId,
                                             String viewerName, String viewerAvatar, String langType, Object module,
                                             String shareH5, String shareTitle, String shareDesc, String cover) {
        return PLVLaunchResult.error(NO_LIVE_ROOM);
    }

    /**
     * Playback is the same: nothing is launched and a failure comes back.
     */
    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, String vid, String viewerId,
                                                 String viewerName, String viewerAvatar, PLVPlaybackListType listType,
                                                 String langType) {
        return PLVLaunchResult.error(NO_LIVE_ROOM);
    }

    public static class PLVLaunchResult {
        private final boolean success;
        private final String errorMessage;

        private PLVLaunchResult(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }

        static PLVLaunchResult error(String message) {
            return new PLVLaunchResult(false, message);
        }

        public boolean isSuccess() {
            return success;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
