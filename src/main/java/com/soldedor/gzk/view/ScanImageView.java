/*
 * Image view that draws a horizontal scan band sweeping down over the image and back. The first
 * onDraw builds and starts an endlessly reversing animator, whose values move the band and trigger
 * redraws. Later draws find the animator already started, and detaching cancels it.
 */
package com.soldedor.gzk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 扫描
 */
public class ScanImageView extends AppCompatImageView {
    private final int mGreenColor = Color.parseColor("#7F179E7E");
    private LinearGradient mGradient;
    private final Paint paint;
    private int mLineY;
    private ValueAnimator mAnimator;

    public ScanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    private void start() {
        if (mAnimator == null) {
            // Built here rather than in the constructor because the height is known only once the
            // view is drawn. The range stays fixed to that height.
            mAnimator = ValueAnimator.ofInt(0, getHeight()).setDuration(1500);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mAnimator.addUpdateListener(animation -> {
                mLineY = (int) animation.getAnimatedValue();
                invalidate();
            });
        }

        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        start();

        if (mGradient == null) {
            // MIRROR repeats the fade reversed past half the width, so the band is strongest in
            // the middle and transparent at both edges.
            mGradient = new LinearGradient(0, 0, getWidth() / 2F, 0, Color.TRANSPARENT, mGreenColor, Shader.TileMode.MIRROR);
        }
        paint.setShader(mGradient);

        // Draws an 8 px tall band centred on the animated y.
        canvas.drawRect(0, mLineY - 8 / 2F, getWidth(), mLineY + 8 / 2F, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped when detached; onDraw starts it again once the view is drawn after reattaching.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
