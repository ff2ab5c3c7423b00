// Stand-in for the danmaku library's DanmakuContext: the danmaku settings (speed, size, lines, transparency, style, overlap, drawing) a view is prepared with.
package net.torlevo.danmaku.danmaku.model.android;

import net.torlevo.danmaku.danmaku.parser.DanmakuFactory;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private final AndroidDisplayer displayer = new AndroidDisplayer();

    float scrollSpeedFactor = 1f;
    float scaleTextSize = 1f;
    float transparency = 1f;
    int styleType;
    float styleValue;
    boolean duplicateMergingEnabled;
    int margin;
    int frameUpdateRate;
    BaseCacheStuffer cacheStuffer;
    BaseCacheStuffer.Proxy cacheStufferProxy;
    final Map<Integer, Integer> maximumLines = new HashMap<>();
    final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public AndroidDisplayer getDisplayer() {
        return displayer;
    }

    /**
     * Every setter in this stub only stores its value. The one exception is transparency, which is
     * also copied into the displayer config. The library's setters, such as the ones for text
     * scale and style, also pass the new value to the displayer and notify configuration
     * listeners.
     */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) {
            maximumLines.putAll(lines);
        }
        return this;
    }

    public DanmakuContext setDanmakuTransparency(float alpha) {
        transparency = alpha;
        displayer.getConfig().transparency = alpha;
        return this;
    }

    public DanmakuContext setDanmakuStyle(int style, float value) {
        styleType = style;
        styleValue = value;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        cacheStufferProxy = proxy;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> types) {
        preventOverlapping.clear();
        if (types != null) {
            preventOverlapping.putAll(types);
        }
        return this;
    }

    public DanmakuContext setFrameUpateRate(int millis) {
        frameUpdateRate = millis;
        return this;
    }
}
