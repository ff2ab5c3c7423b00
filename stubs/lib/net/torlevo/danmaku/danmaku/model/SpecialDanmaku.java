// Stand-in for the danmaku library's SpecialDanmaku: a positioned (special) danmaku; only its type is used.
package net.torlevo.danmaku.danmaku.model;

public class SpecialDanmaku extends BaseDanmaku {
    public static final int TYPE_SPECIAL = 7;

    public SpecialDanmaku() {
        super(TYPE_SPECIAL);
    }
}
