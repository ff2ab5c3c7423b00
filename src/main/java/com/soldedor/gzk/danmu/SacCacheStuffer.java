/*
 * Measures and draws danmaku comments with a pill-shaped background. Comments from the current
 * user get an outlined rounded rectangle. Comments whose userId equals authorId get a filled one
 * with an icon at the left. measure stores paintWidth and paintHeight, margins included, on the
 * danmaku. drawDanmaku, drawBackground, drawText and drawStroke then read those values to size the
 * background and to centre the text, so measure must run first. Line heights are cached by text
 * size in a static map until clearCaches. drawDanmaku draws the background first, then an optional
 * stroke pass and a fill pass for each line, then the underline and the border.
 */
package com.soldedor.gzk.danmu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;
import com.soldedor.sac.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;
import net.torlevo.danmaku.danmaku.model.SpecialDanmaku;
import net.torlevo.danmaku.danmaku.model.android.AndroidDisplayer;
import net.torlevo.danmaku.danmaku.model.android.BaseCacheStuffer;

public class SacCacheStuffer extends BaseCacheStuffer {

    /**
     * Used only for backgrounds. drawBackground sets its colour and style on every call because
     * the self and author branches need different styles.
     */
    private final Paint paint = new Paint();
    /**
     * Static, so every instance shares it, and entries stay until clearCaches runs. The key is the
     * paint's text size in pixels.
     */
    private static final Map<Float, Float> sTextHeightCache = new HashMap<>();
    private final int startMargin = Utils.dp2px(12.0F);  //弹幕文本在背景左边的 marginLeft
    private final int endMargin = Utils.dp2px(12.0F);    //弹幕文本在背景右边的 marginRight
    private final int imgSize = Utils.dp2px(24.0F);      //图片宽高
    private final int imgEnd = Utils.dp2px(4.0F);        //头像右边与文字的间距
    private final int imgStart = Utils.dp2px(2.0F);      //头像在背景左边的 marginLeft
    private final int borderColor = Color.parseColor("#000000");   //自己马克杯边框颜色
    private final int fillColor = Color.parseColor("#26FF3333");   //作者马克杯填充颜色
    /**
     * Read once when the stuffer is built. A danmaku whose userId equals it gets the outlined
     * background.
     */
    private final int selfId = Utils.getUserId();   //当前用户id
    /**
     * measure, drawStroke, drawText and drawBackground compare danmaku.userId with this value. A
     * match moves the text right to make room for the icon and selects the filled background.
     */
    private final int authorId = 1;   //作者id
    private final Bitmap bitmap;

    {
        // This 1dp stroke width is also how far drawBackground moves the outline's top edge down.
        paint.setStrokeWidth(Utils.dp2px(1.0F));
        paint.setStyle(Paint.Style.STROKE);
        // Scaled to an imgSize square, so drawBackground can centre it vertically with
        // (paintHeight - imgSize) / 2.
        bitmap = Utils.getBitmap(R.mipmap.ic_video_dm_autor, imgSize, imgSize);
    }


    /**
     * 根据当前Paint计算文字高度，并按文字大小缓存
     */
    protected Float getCacheHeight(BaseDanmaku danmaku, Paint paint) {
        // Returns one line's height for the paint's current text size. The first call for a size
        // computes it, and later calls read the cache.
        Float cacheHeight;
        Float textKey = paint.getTextSize();
        cacheHeight = sTextHeightCache.get(textKey);

        if (cacheHeight == null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // ascent is negative, so subtracting it adds the space above the baseline. For
            // example, ascent -30, descent 8 and leading 2 give 40.
            cacheHeight = fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading;
            sTextHeightCache.put(textKey, cacheHeight);
        }
        return cacheHeight;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        float paintWidth = 0;
        Float paintHeight = 0.0F;

        // For the author this is 2 + 24 + 4 dp of icon space plus a 12dp end margin, 42dp in all.
        // For anyone else it is 12 + 12 = 24dp.
        int extraW = (danmaku.userId == authorId ? imgStart + imgSize + imgEnd : startMargin) + endMargin;
        // 4dp above and 4dp below the text, so the minimum height bgDefaultH is 32dp: the icon
        // plus those gaps.
        int extraH = imgEnd * 2;
        int bgDefaultH = imgSize + extraH;

        //处理danmaku.lines，适配多行弹幕
        if (danmaku.lines == null) {
            // With null text, width and height stay 0, so the box is just extraW wide and
            // bgDefaultH tall.
            if (danmaku.text != null) {
                paintWidth = paint.measureText(danmaku.text.toString());
                paintHeight = getCacheHeight(danmaku, paint);
            }
            danmaku.paintWidth = paintWidth + extraW;
            // One 20dp line gives max(28, 32) = 32dp, so short text is padded to the icon's
            // height.
            danmaku.paintHeight = Math.max(paintHeight + extraH, bgDefaultH);
        } else {
            paintHeight = getCacheHeight(danmaku, paint);
            for (String line : danmaku.lines) {
                // Empty lines add no width, but they still count toward the height below through
                // lines.length.
                if (line.length() > 0) {
                    paintWidth = Math.max(paint.measureText(line), paintWidth);
                }
            }
            danmaku.paintWidth = paintWidth + extraW;
            // Three lines of 20dp give max(60 + 8, 32) = 68dp.
            danmaku.paintHeight = Math.max(paintHeight * danmaku.lines.length + extraH, bgDefaultH);
        }
    }

    protected void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        // Matches the left part of measure's extraW: 30dp past the icon for the author, 12dp
        // otherwise.
        int extraWidth = danmaku.userId == authorId ? imgStart + imgSize + imgEnd : startMargin;
        // Half the space left over after the height of all lines, truncated to int. For example,
        // paintHeight 96, line height 40 and one line give 28.
        int extraHeight = (int) ((danmaku.paintHeight - getCacheHeight(danmaku, paint) * (danmaku.lines == null ? 1 : danmaku.lines.length)) / 2);
        // A null lineText means the danmaku has no lines array, so the whole text is drawn.
        lineText = (lineText != null) ? lineText : danmaku.text.toString();
        // top arrives as the line's baseline. extraHeight moves the whole block of lines down so
        // it sits centred in paintHeight.
        canvas.drawText(lineText, left + extraWidth, top + extraHeight, paint);
    }

    protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        //工作线程绘制特殊弹幕时文字不透明
        if (fromWorkerThread && danmaku instanceof SpecialDanmaku) {
            paint.setAlpha(255);
        }
        //绘制文字
        int extraWidth = danmaku.userId == authorId ? imgStart + imgSize + imgEnd : startMargin;
        // Uses the same offsets as drawStroke, so the stroke pass and the fill pass land on the
        // same pixels. Stroke and fill differ only in the paint settings chosen by the caller.
        int extraHeight = (int) ((danmaku.paintHeight - getCacheHeight(danmaku, paint) * (danmaku.lines == null ? 1 : danmaku.lines.length)) / 2);
        lineText = (lineText != null) ? lineText : danmaku.text.toString();
        canvas.drawText(lineText, left + extraWidth, top + extraHeight, paint);
    }

    @Override
    public void clearCaches() {
        // The cache is static, so this clears it for every instance. The next measure recomputes
        // the heights.
        sTextHeightCache.clear();
    }

    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        int userId = danmaku.userId;
        AppExtensionKt.log("drawBackground：userId = " + userId);
        //绘制圆角背景
        if (userId == selfId) {
            paint.setColor(borderColor);   //自己马克杯边框
            paint.setStyle(Paint.Style.STROKE);   //空心圆角矩形
            // A corner radius of half the height makes the ends semicircular. The top is moved
            // down by the stroke width, 1dp.
            canvas.drawRoundRect(left, top + paint.getStrokeWidth(), left + danmaku.paintWidth, top + danmaku.paintHeight, danmaku.paintHeight / 2f, danmaku.paintHeight / 2f, paint);
        } else if (userId == authorId) {
            paint.setColor(fillColor);   //作者马克杯填充
            paint.setStyle(Paint.Style.FILL);   //实心圆角矩形
            canvas.drawRoundRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, danmaku.paintHeight / 2f, danmaku.paintHeight / 2f, paint);
            // The icon is centred vertically. With paintHeight 32dp it starts 4dp below top,
            // imgStart from the left edge.
            canvas.drawBitmap(bitmap, left + imgStart, top + (danmaku.paintHeight - imgSize) / 2f, null);
        }
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        // Text starts inside the danmaku's padding. A border adds another 4 raw pixels on each
        // axis, not dp.
        float topPos = top + danmaku.padding;
        float leftPos = left + danmaku.padding;

        if (danmaku.borderColor != Color.TRANSPARENT) {
            leftPos += 4.0F;
            topPos += 4.0F;
        }

        // Paint parameters are defined before getPaint fetches the paint for this danmaku.
        displayerConfig.definePaintParams(fromWorkerThread);
        TextPaint paint = displayerConfig.getPaint(danmaku, fromWorkerThread);

        //绘制背景
        drawBackground(danmaku, canvas, left, top);

        //处理danmaku.lines，适配多行弹幕
        if (null != danmaku.lines) {
            String[] lines = danmaku.lines;
            if (lines.length == 1) {
                // The stroke pass is drawn before the fill pass so the text fill covers it.
                // applyPaintConfig is called with true for stroke and false for fill.
                if (displayerConfig.hasStroke(danmaku)) {
                    displayerConfig.applyPaintConfig(danmaku, paint, true);
                    // Subtracting the negative ascent turns the top of the line into its baseline.
                    float top2 = topPos - paint.ascent();
                    float left2 = leftPos;
                    // The projection offset moves only the stroke copy, which makes a shadow-like
                    // outline.
                    if (displayerConfig.HAS_PROJECTION) {
                        left2 = leftPos + displayerConfig.sProjectionOffsetX;
                        top2 = top2 + displayerConfig.sProjectionOffsetY;
                    }
                    drawStroke(danmaku, lines[0], canvas, left2, top2, paint);
                }
                displayerConfig.applyPaintConfig(danmaku, paint, false);
                drawText(danmaku, lines[0], canvas, leftPos, topPos - paint.ascent(), paint, fromWorkerThread);
            } else {
                // Each line takes one line height, the same height measure used per line.
                float blockHeight = getCacheHeight(danmaku, paint);
                for (int i = 0; i < lines.length; i++) {
                    // Skipped lines keep their index, so a blank line leaves an empty gap of one
                    // line height.
                    if (lines[i] == null || lines[i].length() == 0) {
                        continue;
                    }
                    if (displayerConfig.hasStroke(danmaku)) {
                        displayerConfig.applyPaintConfig(danmaku, paint, true);
                        float topOffset = i * blockHeight + topPos - paint.ascent();
                        float leftOffset = leftPos;
                        if (displayerConfig.HAS_PROJECTION) {
                            leftOffset = leftPos + displayerConfig.sProjectionOffsetX;
                            topOffset = topOffset + displayerConfig.sProjectionOffsetY;
                        }
                        drawStroke(danmaku, lines[i], canvas, leftOffset, topOffset, paint);
                    }
                    displayerConfig.applyPaintConfig(danmaku, paint, false);
                    drawText(danmaku, lines[i], canvas, leftPos, i * blockHeight + topPos - paint.ascent(), paint, fromWorkerThread);
                }
            }
        } else {
            if (displayerConfig.hasStroke(danmaku)) {
                displayerConfig.applyPaintConfig(danmaku, paint, true);
                float topOffset = topPos - paint.ascent();
                float leftOffset = leftPos;
                if (displayerConfig.HAS_PROJECTION) {
                    leftOffset = leftPos + displayerConfig.sProjectionOffsetX;
                    topOffset = topOffset + displayerConfig.sProjectionOffsetY;
                }
                // Passing null makes drawStroke and drawText fall back to danmaku.text.
                drawStroke(danmaku, null, canvas, leftOffset, topOffset, paint);
            }
            displayerConfig.applyPaintConfig(danmaku, paint, false);
            drawText(danmaku, null, canvas, leftPos, topPos - paint.ascent(), paint, fromWorkerThread);
        }

        if (danmaku.underlineColor != Color.TRANSPARENT) {
            Paint paint2 = displayerConfig.getUnderlinePaint(danmaku);
            // The underline runs across the full width, UNDERLINE_HEIGHT above the bottom of the
            // measured box.
            float h = top + danmaku.paintHeight - displayerConfig.UNDERLINE_HEIGHT;
            canvas.drawLine(left, h, left + danmaku.paintWidth, h, paint2);
        }

        if (danmaku.borderColor != Color.TRANSPARENT) {
            Paint paint2 = displayerConfig.getBorderPaint(danmaku);
            // The border covers the whole measured box from the unpadded origin. It is drawn last,
            // over the text.
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, paint2);
        }
    }
}
