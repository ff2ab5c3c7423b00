// Stand-in for the danmaku library's DanmakuView: draws nothing, but keeps a danmaku view's state (prepared, running or paused, shown or hidden, its clock, the danmakus it holds) and reports prepared to its callback.
package net.torlevo.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import net.torlevo.danmaku.controller.DrawHandler;
import net.torlevo.danmaku.controller.IDanmakuView;
import net.torlevo.danmaku.danmaku.model.BaseDanmaku;
import net.torlevo.danmaku.danmaku.model.android.DanmakuContext;
import net.torlevo.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.List;

public class DanmakuView extends View implements IDanmakuView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private boolean prepared;
    private boolean running;
    private boolean danmakuVisible = true;
    private boolean showFps;
    private boolean drawingCache;
    private long clockBase;
    private long clockStartedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        danmakus.clear();
        if (parser != null) {
            // The parser is read here at once, on the calling thread. The library reads it later,
            // on its drawing thread, while preparing.
            List<BaseDanmaku> parsed = parser.getDanmakus();
            if (parsed != null) {
                danmakus.addAll(parsed);
            }
        }
        handler.post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void start(long position) {
        clockBase = position;
        clockStartedAt = SystemClock.uptimeMillis();
        running = true;
    }

    @Override
    public void pause() {
        if (running) {
            clockBase = getCurrentTime();
            running = false;
        }
    }

    @Override
    public void resume() {
        if (prepared && !running) {
            clockStartedAt = SystemClock.uptimeMillis();
            running = true;
        }
    }

    @Override
    public void hide() {
        danmakuVisible = false;
    }

    @Override
    public void show() {
        danmakuVisible = true;
    }

    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        running = false;
        danmakus.clear();
        clockBase = 0;
    }

    @Override
    public void seekTo(Long ms) {
        clockBase = ms == null ? 0 : ms;
        clockStartedAt = SystemClock.uptimeMillis();
    }

    @Override
    public long getCurrentTime() {
        return running ? clockBase + SystemClock.uptimeMillis() - clockStartedAt : clockBase;
    }

    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku != null) {
            danmakus.add(danmaku);
        }
    }

    @Override
    public void showFPS(boolean show) {
        showFps = show;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }
}
