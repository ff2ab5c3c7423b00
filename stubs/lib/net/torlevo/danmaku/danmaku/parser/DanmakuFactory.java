// Stand-in for the danmaku library's DanmakuFactory: makes an empty danmaku of a known type.
package net.torlevo.danmaku.danmaku.parser;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** A new danmaku of the type, or null for a type this library does not know. */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
            case BaseDanmaku.TYPE_FIX_TOP:
                return new BaseDanmaku(type);
            default:
                return null;
        }
    }
}
