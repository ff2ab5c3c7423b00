/*
 * Draws a circular progress ring: a full background circle with a rounded-cap arc over it whose
 * sweep is proportional to a progress value from 0 to 100. Colours and stroke width come from the
 * RingView styleable attributes. onMeasure sizes the view and fits the arc's bounding square, then
 * onDraw paints the circle and then the arc from the shared size and progress fields. Progress is
 * either set directly or animated with a ValueAnimator whose frames feed back through setProgress
 * and an optional callback.
 */
package com.soldedor.sac.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.sac.common.R;
import com.soldedor.sac.utils.Utils;

public class RingView extends View {

    private int mWidth;
    private int mHeight;
    private float strokeWidth;

    /**
     * Fallback size of 50dp, used when the size is unspecified and as the cap under an AT_MOST
     * spec.
     */
    private int DEFAULT_WIDTH;
    private int DEFAULT_HEIGHT;
    /**
     * Percentage kept in 0..100; each setter clamps before storing.
     */
    private int mProgress = 0;

    private Paint mRingBgPaint;
    private Paint mRingProgressPaint;

    private RectF mRingProgressRectF;

    /**
     * Kept so that a new animation can cancel the running one before its frames overwrite the
     * progress.
     */
    private ValueAnimator mValueAnim;

    public RingView(@NonNull Context context) {
        this(context, null);
    }

    public RingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Unset attributes fall back to the defaults given here, including a 20dp stroke; the
        // array is recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingView);
        int mRingBgColor = typedArray.getColor(R.styleable.RingView_ring_bg_color, Color.parseColor("#F0F0F0"));
        int mRingProgressColor = typedArray.getColor(R.styleable.RingView_ring_color, Color.parseColor("#5DE2A2"));
        strokeWidth = typedArray.getDimension(R.styleable.RingView_ring_stroke_width, Utils.dp2px(20));
        typedArray.recycle();

        DEFAULT_WIDTH = Utils.dp2px(50);
        DEFAULT_HEIGHT = Utils.dp2px(50);

        mRingBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingBgPaint.setStyle(Paint.Style.STROKE);
        mRingBgPaint.setColor(mRingBgColor);
        mRingBgPaint.setStrokeWidth(strokeWidth);

        mRingProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingProgressPaint.setStyle(Paint.Style.STROKE);
        mRingProgressPaint.setColor(mRingProgressColor);
        mRingProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingProgressPaint.setStrokeWidth(strokeWidth);

        mRingProgressRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = resolveSize(DEFAULT_WIDTH, widthMeasureSpec);
        mHeight = resolveSize(DEFAULT_HEIGHT, heightMeasureSpec);

        // Inset by half the stroke so the stroke stays inside the view. The rect is the centred
        // square, e.g. 200x100 with stroke 20 gives (60, 10, 140, 90). The offset keeps the
        // fraction, so stroke 15 gives 7.5.
        float offset = strokeWidth / 2F;
        if (mWidth > mHeight) {
            mRingProgressRectF.set((mWidth - mHeight) / 2F + offset, offset, (mWidth + mHeight) / 2F - offset, mHeight - offset);
        } else {
            mRingProgressRectF.set(offset, (mHeight - mWidth) / 2F + offset, mWidth - offset, (mWidth + mHeight) / 2F - offset);
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRingBg(canvas);
        drawRingProgress(canvas);
    }

    private void drawRingBg(Canvas canvas) {
        // This is the same circle that the arc's square describes: for 200x100 with stroke 20 the
        // radius is (100 - 20) / 2 = 40 at centre (100, 50), so the arc lies exactly on it.
        float radius = (Math.min(mWidth, mHeight) - strokeWidth) / 2F;
        canvas.drawCircle(mWidth / 2F, mHeight / 2F, radius, mRingBgPaint);
    }

    private void drawRingProgress(Canvas canvas) {
        // The arc sweeps 3.6 degrees per percent, so 25 gives 90; a start of -90 puts it at twelve
        // o'clock, and it runs clockwise from there.
        float sweepAngle = 360 * 0.01F * mProgress;
        canvas.drawArc(mRingProgressRectF, -90, sweepAngle, false, mRingProgressPaint);
    }

    public interface Callback {
        /**
         * 进度改变回调
         */
        void onProgress(int progress);
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        mProgress = progress;
        postInvalidate();
    }

    public void setProgressAndStartAni(int progress, Callback callback) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        // The target is stored first because startAni reads it for both the end value and the
        // duration.
        mProgress = progress;

        startAni(callback);
    }

    private void startAni(Callback callback) {
        if (mValueAnim != null) {
            mValueAnim.cancel();
        }
        // With a target of 0 nothing is animated; once any running animation is cancelled, the
        // ring is just redrawn empty.
        if (mProgress == 0) {
            postInvalidate();
            return;
        }

        // A single int value gives the animator only its end value. Each frame's value passes
        // through setProgress, so mProgress takes the in-between values until the animation
        // reaches the target.
        ValueAnimator valueAnim = ValueAnimator.ofInt(mProgress);
        mValueAnim = valueAnim;
        // Runs 20 ms per percent, so a target of 50 lasts 1000 ms.
        valueAnim.setDuration(20L * mProgress);
        valueAnim.addUpdateListener(animation -> {
            Object obj = animation.getAnimatedValue();
            if (obj instanceof Integer) {
                setProgress((Integer) obj);
                if (callback != null) {
                    callback.onProgress((Integer) obj);
                }
            }
        });
        valueAnim.start();
    }
}
