// Stand-in for the danmaku library's IDanmakuView: what the app calls on a danmaku view.
package net.torlevo.danmaku.controller;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;
import net.torlevo.danmaku.danmaku.model.android.DanmakuContext;
import net.torlevo.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    void prepare(BaseDanmakuParser parser, DanmakuContext context);

    boolean isPrepared();

    void setCallback(DrawHandler.Callback callback);

    void start(long position);

    void pause();

    void resume();

    void hide();

    void show();

    boolean isShown();

    void release();

    void seekTo(Long ms);

    long getCurrentTime();

    void addDanmaku(BaseDanmaku danmaku);

    void showFPS(boolean show);

    void enableDanmakuDrawingCache(boolean enable);
}
