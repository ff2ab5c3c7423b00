/*
 * Draws a remotely loaded formula image inline with text, sized from the width and height passed
 * in, with the height capped at 100. getSize and draw share one entry per text size, which holds
 * the box size and, once loaded, a bitmap scaled into that box. Until the source bitmap arrives,
 * draw requests it and fills the box with the background colour. The Glide callback stores the
 * bitmap and refreshes the text view, so draw runs again and paints the scaled copy centred.
 */
package com.soldedor.gzk.view.yta;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;

public class MathImageSpan extends YtaImageSpan {
    private final Map<Float, BitmapCache> mBitmapCache;
    private Bitmap mSrcBitmap;
    private CustomTarget<Bitmap> mCustomTarget;

    public MathImageSpan(final YtaTextView textView, String url, int w, int h) {
        super(textView, url, w, h);
        // Cap tall images at 100 pixels and keep the aspect ratio: 300x200 gives factor 1.5 and
        // becomes 150x100.
        if (mHeight > 100) {
            float factor = mWidth * 1f / mHeight;
            mHeight = 100;
            mWidth = (int) (mHeight * factor);
        }
        mBitmapCache = new HashMap<>();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        TextPaint measurePaint = mTextView.getPaint();
        Paint.FontMetrics fontMetrics = measurePaint.getFontMetrics();
        float textSize = measurePaint.getTextSize();
        // Entries are keyed by the text view's current text size; the first call at a given size
        // creates that size's entry.
        BitmapCache cache = mBitmapCache.get(textSize);
        if (cache == null) {
            cache = cache();
        }
        int imageW = cache.width;
        int imageH = cache.height;
        if (fm != null) {
            float contentHeight = fontMetrics.descent - fontMetrics.ascent;
            // Grow the text's font metrics equally above and below so the image is centred on the
            // text. An image 100 tall against 40 of ascent-to-descent gives 30 extra on each side.
            // An image shorter than the text gives negative padding and shrinks the line.
            int halfPadding = (int) ((imageH - contentHeight) / 2f);
            fm.ascent = (int) (fontMetrics.ascent - halfPadding);
            fm.descent = (int) (fontMetrics.descent + halfPadding);
            fm.top = (int) (fontMetrics.top - halfPadding);
            fm.bottom = (int) (fontMetrics.bottom + halfPadding);
        }
        return imageW;
    }

    @Override
    @SuppressLint("CanvasSize")
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        float textSize = mTextView.getPaint().getTextSize();
        BitmapCache cache = mBitmapCache.get(textSize);
        if (cache == null) {
            cache = cache();
        }
        // The box starts at the span's x and the line top and has the cached size; mTempRect keeps
        // these bounds.
        int l = (int) x;
        int t = top;
        int r = (int) (x + cache.width);
        int b = top + cache.height;
        mTempRect.set(l, t, r, b);

        // With no source yet, start a load and paint a placeholder box in the background colour.
        if (mSrcBitmap == null) {
            requestBitmap();
            // 绘制背景
            int color = paint.getColor();
            paint.setColor(mBackgroundColor);
            canvas.drawRect(mTempRect, paint);
            paint.setColor(color);
        } else {
            resizeBitmap(cache);
            // 绘制图片
            float drawX = x + (cache.width - cache.bitmap.getWidth()) / 2;
            int drawY = top + (cache.height - cache.bitmap.getHeight()) / 2;
            canvas.save();
            canvas.translate((int) drawX, drawY);
            canvas.drawBitmap(cache.bitmap, 0, 0, null);
            canvas.restore();
        }
    }

    private BitmapCache cache() {
        TextPaint measurePaint = mTextView.getPaint();
        float textSize = measurePaint.getTextSize();
        measurePaint.getFontMetrics();
        int imageW = mWidth;
        int imageH = mHeight;
        BitmapCache cache = new BitmapCache();
        cache.width = imageW;
        cache.height = imageH;
        mBitmapCache.put(textSize, cache);
        return cache;
    }

    /**
     * Scales the source once per cache entry to fit inside the box, keeping the aspect ratio, and
     * later draws reuse cache.bitmap. A 300x200 source in a 150x100 box gives scale min(0.5, 0.5)
     * = 0.5.
     */
    private void resizeBitmap(BitmapCache cache) {
        if (cache.bitmap == null) {
            int width = mSrcBitmap.getWidth();
            int height = mSrcBitmap.getHeight();
            float x = cache.width * 1f / width;
            float y = cache.height * 1f / height;
            float scale = Math.min(x, y);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            cache.bitmap = Bitmap.createBitmap(mSrcBitmap, 0, 0, width, height, matrix, false);
        }
    }

    @Override
    public synchronized void requestBitmap() {
        // A request still running is left alone; otherwise the earlier target is cleared before a
        // new one is made.
        if (mCustomTarget != null && mCustomTarget.getRequest() != null
                && mCustomTarget.getRequest().isRunning()) {
            return;
        }
        Glide.with(mTextView.getContext()).clear(mCustomTarget);
        mCustomTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {
                mSrcBitmap = resource;
                // Keeps the full-size source; scaled copies are made later by resizeBitmap during
                // draw.
                refreshTextView();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        Glide.with(mTextView.getContext())
                .asBitmap()
                .load(mUrl)
                .skipMemoryCache(true)
                .fitCenter()
                .into(mCustomTarget);
    }

    /**
     * Box size and lazily scaled bitmap for one text size.
     */
    public static class BitmapCache {
        int width;
        int height;
        Bitmap bitmap;
    }
}
