package com.soldedor.gzk.danmu;

import java.util.List;

/**
 * The danmaku list of a video as loaded.
 */
public class TorlevoDanmakuEntity2 {
    private final List<TorlevoDanmakuInfo2> allDanmaku;

    public TorlevoDanmakuEntity2(List<TorlevoDanmakuInfo2> allDanmaku) {
        this.allDanmaku = allDanmaku;
    }

    public List<TorlevoDanmakuInfo2> getAllDanmaku() {
        return allDanmaku;
    }
}
