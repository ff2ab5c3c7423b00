// Stand-in for the Polyv SDK's BilibiliDanmakuTransfer: a danmaku mode name (roll, top, bottom) as the danmaku library's type.
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;

public final class BilibiliDanmakuTransfer {
    private BilibiliDanmakuTransfer() {
    }

    public static int toBilibiliFontMode(String mode) {
        if ("top".equals(mode)) {
            return BaseDanmaku.TYPE_FIX_TOP;
        }
        if ("bottom".equals(mode)) {
            return BaseDanmaku.TYPE_FIX_BOTTOM;
        }
        return BaseDanmaku.TYPE_SCROLL_RL;
    }
}
