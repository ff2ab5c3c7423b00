/*
 * Draws a flat pill-shaped progress bar: a full-width background pill, with a second pill on top
 * whose width is progress over max. Colors, progress and max come from XML attributes in the
 * constructor, falling back to the field defaults or to 0 and 100. The setters redraw only when a
 * value actually changes.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;

public class GzkProgressView extends View {
    private int mBackgroundColor = AppExtensionKt.color("#DFDFDF");
    private int mProgressColor = AppExtensionKt.color("#44C29D");
    private float mProgress;
    private float mMaxProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mWidth;
    private int mHeight;

    public GzkProgressView(Context context) {
        this(context, null);
    }

    public GzkProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setStyle(Paint.Style.FILL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GzkProgressView);

        mBackgroundColor = typedArray.getColor(R.styleable.GzkProgressView_gzk_progress_bg, mBackgroundColor);
        mProgressColor = typedArray.getColor(R.styleable.GzkProgressView_gzk_progress_color, mProgressColor);
        mProgress = typedArray.getFloat(R.styleable.GzkProgressView_gzk_progress, 0);
        mMaxProgress = typedArray.getFloat(R.styleable.GzkProgressView_gzk_max_progress, 100);

        typedArray.recycle();
    }

    public void setProgress(float progress) {
        if (mProgress != progress) {
            mProgress = progress;
            // postInvalidate lets this be called from a thread other than the UI thread.
            postInvalidate();
        }
    }

    public void setMax(float max) {
        if (mMaxProgress != max) {
            mMaxProgress = max;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(mBackgroundColor);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(0, 0, mWidth, mHeight, mHeight / 2.0f, mHeight / 2.0f, mPaint);

        mPaint.setColor(mProgressColor);
        // The fill width is scaled by progress over max: on a 300 px view, 25 of 100 gives 75 px.
        canvas.drawRoundRect(0, 0, mWidth * mProgress / mMaxProgress, mHeight, mHeight / 2.0f, mHeight / 2.0f, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached so onDraw reads the size from the latest layout.
        mWidth = getWidth();
        mHeight = getHeight();
    }
}
