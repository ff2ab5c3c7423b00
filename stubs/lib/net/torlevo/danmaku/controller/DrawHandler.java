// Stand-in for the danmaku library's DrawHandler: only its Callback, the events a danmaku view reports.
package net.torlevo.danmaku.controller;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;
import net.torlevo.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
