// Stand-in for the Polyv SDK's PolyvDanmakuTransfer: a playback position as the danmaku service's time text (HH:mm:ss).
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

import java.util.Locale;

public final class PolyvDanmakuTransfer {
    private PolyvDanmakuTransfer() {
    }

    public static String toTorlevoDanmakuTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
