/*
 * Draws a remotely loaded image as its own line inside a YtaTextView, fitted to the view's content
 * width. draw compares the current content width with the width it last used. If the width changed
 * or there is no usable bitmap, it asks Glide for a bitmap of the fitted size and meanwhile paints
 * a grey box with an animated loading GIF. When Glide delivers, the bitmap is stored and the text
 * is set again on the UI thread, so layout and draw run once more and paint the bitmap. getSize
 * and draw use the same width clamp, so the measured and drawn sizes agree.
 */
package com.soldedor.gzk.view.yta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soldedor.sac.module.R;
import com.soldedor.sac.utils.Utils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class LineImageSpan extends YtaImageSpan implements Drawable.Callback {
    /**
     * Target size in pixels after the device scale from the constructor; the ratio of these two is
     * the aspect ratio kept whenever the width is clamped.
     */
    private final int mImgWidth;
    private final int mImgHeight;
    private final String mUrl;
    private final YtaTextView textView;
    private final int mBackgroundColor;
    /**
     * Set while a Glide request is in flight, so repeated draw calls during a load do not start
     * duplicate requests.
     */
    private boolean isLoading;
    private Bitmap mBitmap;
    private CustomTarget<Bitmap> mCustomTarget;
    private GifDrawable gifDrawable;
    /**
     * Content width seen at the last draw. Before the first draw it is zero, and getSize then
     * falls back to the full image width.
     */
    private int mLayoutWidth;

    public LineImageSpan(YtaTextView textView, String url, int w, int h) {
        super(textView, url);
        float scale;
        // On a tablet the sizes are used as given. Otherwise they are treated as designed for a
        // 720-pixel-wide screen: on a 1080-pixel screen the scale is 1.5, so w = 400 becomes 600.
        if (Utils.isPad()) {
            scale = 1;
        } else {
            scale = Utils.getScreenWidth() / 720f;
        }
        mImgHeight = (int) (h * scale);
        mImgWidth = (int) (w * scale);
        this.mUrl = url;
        this.textView = textView;
        mBackgroundColor = Color.argb(255, 238, 238, 238);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        super.updateMeasureState(p);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // Clamp the width to the content width and keep the aspect ratio. A 600x300 image with 500
        // pixels of content gives w = 500 and h = 250.
        int w = mLayoutWidth <= 0 ? mImgWidth : Math.min(mImgWidth, mLayoutWidth);
        int h = (int) (mImgHeight * 1f / mImgWidth * w);
        // The whole image sits above the baseline, so the line is exactly h tall with no descent.
        if (fm != null) {
            fm.ascent = -h;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return w;
    }

    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        int layoutWidth = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        // A changed content width makes the held bitmap stale, because it was requested at the old
        // fitted size.
        if (mBitmap == null || mBitmap.isRecycled() || mLayoutWidth != layoutWidth) {
            mLayoutWidth = layoutWidth;
            int w = mLayoutWidth <= 0 ? mImgWidth : Math.min(mImgWidth, mLayoutWidth);
            int h = (int) (mImgHeight * 1f / mImgWidth * w);
            requestBitmap(w, h);
            GifDrawable loadingDrawable = getLoadingDrawable(true);
            drawLoadingDrawable(loadingDrawable, canvas, top, bottom, paint);
        } else {
            // Once the real bitmap is drawn the loading GIF is released; getLoadingDrawable
            // creates a new one if a later reload needs it.
            if (gifDrawable != null) {
                gifDrawable.recycle();
                gifDrawable = null;
            }
            drawImage(mBitmap, canvas, top, bottom, paint);
        }

    }

    public synchronized void requestBitmap(int w, int h) {
        if (isLoading) {
            return;
        }
        // A fresh target of exactly w by h; fitCenter below scales the image to fit inside that
        // box.
        mCustomTarget = new CustomTarget<Bitmap>(w, h) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                isLoading = true;
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {
                isLoading = false;
                mBitmap = resource;
                // Canvas drawing expects premultiplied alpha, so an ARGB_8888 result with alpha
                // that is not premultiplied is switched over.
                if (mBitmap.hasAlpha()
                        && mBitmap.getConfig() == Bitmap.Config.ARGB_8888
                        && !mBitmap.isPremultiplied()) {
                    mBitmap.setPremultiplied(true);
                }
                // Setting the same text again makes the view measure and draw its spans anew, so
                // draw now finds the bitmap. Posting keeps this on the UI thread.
                textView.post(() -> textView.setText(textView.getText()));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                isLoading = false;
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                isLoading = false;
            }
        };
        Glide.with(textView.getContext())
                .asBitmap()
                .load(mUrl)
                .skipMemoryCache(true)
                .fitCenter()
                .into(mCustomTarget);
    }

    private void drawLoadingDrawable(GifDrawable loadingDrawable, Canvas canvas,
                                     int top, int bottom, Paint paint) {
        if (loadingDrawable == null || loadingDrawable.isRecycled()) {
            return;
        }
        canvas.save();
        // Centre the GIF vertically in the line and horizontally in the content width.
        int y = top + (bottom - top - loadingDrawable.getIntrinsicHeight()) / 2;
        int left = (textView.getWidth() - loadingDrawable.getIntrinsicWidth()
                - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight()) / 2;
        // mTempRect also marks the area that invalidateDrawable repaints for each GIF frame.
        mTempRect.set(0, top, textView.getWidth() - textView.getCompoundPaddingEnd(), bottom);
        // The caller's paint colour is put back after the grey fill, so later text keeps its
        // colour.
        int color = paint.getColor();
        paint.setColor(mBackgroundColor);
        canvas.drawRect(mTempRect, paint);
        paint.setColor(color);
        canvas.translate(left, y);
        loadingDrawable.setBounds(0, 0, loadingDrawable.getIntrinsicWidth(), loadingDrawable.getIntrinsicHeight());
        loadingDrawable.draw(canvas);
        canvas.restore();
    }

    private void drawImage(Bitmap bitmap, Canvas canvas,
                           int top, int bottom, Paint paint) {
        canvas.save();

        int y = top + (bottom - top - bitmap.getHeight()) / 2;
        // 把 bitmap 水平居中
        int left = (mLayoutWidth - bitmap.getWidth()) / 2;

        // Record the bitmap bounds, so any invalidation that follows covers the image.
        mTempRect.set(
                left,
                y,
                left + bitmap.getWidth(),
                y + bitmap.getHeight()
        );

        canvas.translate(left, y);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Creates the loading GIF lazily when load is true. If the resource cannot be read it returns
     * null, and drawLoadingDrawable then draws nothing.
     */
    public GifDrawable getLoadingDrawable(boolean load) {
        if (load && gifDrawable == null) {
            try {
                gifDrawable = new GifDrawable(textView.getResources(), R.mipmap.app_ic_loading);
                // With this span as callback, each animation frame calls invalidateDrawable, which
                // repaints only mTempRect.
                gifDrawable.setCallback(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return gifDrawable;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        textView.invalidate(mTempRect);
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {

    }
}
