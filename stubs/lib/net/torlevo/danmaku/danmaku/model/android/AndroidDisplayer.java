// Stand-in for the danmaku library's AndroidDisplayer: the screen density and the paints a cache stuffer draws a danmaku with.
package net.torlevo.danmaku.danmaku.model.android;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;

public class AndroidDisplayer {
    private final DisplayerConfig config = new DisplayerConfig();
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public float getDensity() {
        return density;
    }

    DisplayerConfig getConfig() {
        return config;
    }

    public static class DisplayerConfig {
        public final int UNDERLINE_HEIGHT = 4;
        public boolean HAS_PROJECTION;
        public float sProjectionOffsetX;
        public float sProjectionOffsetY;
        float transparency = 1f;
        float strokeWidth = 3.5f;

        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint workerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final Paint underlinePaint = new Paint();
        private final Paint borderPaint = new Paint();

        public void definePaintParams(boolean fromWorkerThread) {
            TextPaint p = fromWorkerThread ? workerPaint : paint;
            p.setStrokeWidth(strokeWidth);
        }

        /**
         * Only the text size is set, unlike the library, which also sets or clears a shadow layer.
         */
        public TextPaint getPaint(BaseDanmaku danmaku, boolean fromWorkerThread) {
            TextPaint p = fromWorkerThread ? workerPaint : paint;
            p.setTextSize(danmaku.textSize);
            return p;
        }

        /**
         * Any shadow color counts here; the library also needs stroke or projection on and a
         * positive stroke width.
         */
        public boolean hasStroke(BaseDanmaku danmaku) {
            return danmaku.textShadowColor != 0;
        }

        public void applyPaintConfig(BaseDanmaku danmaku, Paint paint, boolean stroke) {
            paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
            int color = stroke ? danmaku.textShadowColor : danmaku.textColor;
            paint.setColor(color);
            paint.setAlpha((int) (Color.alpha(color) * transparency));
        }

        public Paint getUnderlinePaint(BaseDanmaku danmaku) {
            underlinePaint.setColor(danmaku.underlineColor);
            return underlinePaint;
        }

        public Paint getBorderPaint(BaseDanmaku danmaku) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(danmaku.borderColor);
            return borderPaint;
        }
    }
}
