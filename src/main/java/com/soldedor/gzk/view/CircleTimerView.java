/*
 * Draws a capsule outline, a rounded rectangle whose corner radius is half the height, and once
 * start runs it shrinks that outline as a countdown. calcPath builds the full outline from the
 * current size, both in onSizeChanged and again in start. Each animation frame cuts the remaining
 * length out of it into timerPath. isStarted switches onDraw from the full outline to timerPath,
 * and the end callback runs when the animation finishes.
 */
package com.soldedor.gzk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.soldedor.gzk.utils.Utils;

public class CircleTimerView extends View {

    private final Path path = new Path();
    private final Path timerPath = new Path();
    private final Path tmpPath = new Path();
    private final Paint paint;
    private boolean isStarted;

    private ValueAnimator animator;

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.dp2px(context, 1));
    }

    /**
     * A call made while the animator is running is ignored. The animated value is the remaining
     * outline length, falling from the full length to 0 over seconds * 1000 ms. That product is a
     * long, so large second counts do not overflow int.
     */
    public void start(int seconds, Runnable endCallback) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        isStarted = true;
        calcPath();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        final float length = pathMeasure.getLength();
        animator = ValueAnimator.ofFloat(length, 0);
        animator.setDuration(seconds * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float stopValue = (float) animation.getAnimatedValue();
                timerPath.reset();
                tmpPath.reset();
                // The remaining part starts a quarter of the way along the outline and wraps to
                // the start when it would pass the end. With length 400 and 350 left, timerPath
                // holds 100..400 plus 0..50. With 200 left, it holds 100..300.
                if (stopValue > length * 3 / 4) {
                    pathMeasure.getSegment(0, length / 4 - (length - stopValue), tmpPath, true);
                    pathMeasure.getSegment(length / 4, length, timerPath, true);
                    timerPath.addPath(tmpPath);
                } else {
                    pathMeasure.getSegment(length / 4, length / 4 + stopValue, timerPath, true);
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (endCallback != null) {
                    endCallback.run();
                }
            }
        });
        animator.start();
    }

    public void pause(){
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }
    /**
     * Insets by half the stroke width so the stroke stays inside the view; a radius of height / 2
     * makes the short sides semicircles.
     */
    private void calcPath() {
        int width = getWidth();
        int height = getHeight();
        float halfPadding = paint.getStrokeWidth() / 2f;
        path.reset();
        path.addRoundRect(halfPadding, halfPadding, width - halfPadding, height - halfPadding,
                height / 2f, height / 2f, Path.Direction.CW);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calcPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStarted) {
            canvas.drawPath(path, paint);
        } else {
            canvas.drawPath(timerPath, paint);
        }
    }
}
