// Stand-in for the danmaku library's BaseCacheStuffer: measures and draws one danmaku; apps subclass it for their own look.
package net.torlevo.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    /** Told when a danmaku's cache is prepared or released. */
    public abstract static class Proxy {
    }

    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void clearCaches();

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
                                     AndroidDisplayer.DisplayerConfig displayerConfig);
}
