/*
 * Draws a semicircular progress gauge: a grey upper half-arc as the track, a gradient arc over it
 * sweeping in proportion to progress/maxProgress, and a knob with a soft glow at the arc's end.
 * onSizeChanged builds the arc rectangle and the gradient. setProgress animates the progress value
 * up from zero while fading the gradient arc in. onDraw renders from that shared state on every
 * frame the animator invalidates.
 */
package com.soldedor.gzk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.AppExtensionKt;

public class GzkArcProgressView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF rectF;

    private SweepGradient sweepGradient;

    private float alpha;

    private float maxProgress;

    private float progress;

    private ValueAnimator runningAnimator;

    private final int strokeWidth;

    private final float shadowRadius;

    public GzkArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = Utils.dp2px(context, 12) ;
        // Leaves room around the arc for the knob's glow; for example, a 36 px stroke gives 33 px.
        shadowRadius = strokeWidth / 2f + 15;
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStrokeWidth(10);
        shadowPaint.setColor(Color.argb(128, 144, 238, 144));
        shadowPaint.setShadowLayer(20, 0, 0, Color.argb(128, 144, 238, 144));
    }

    public void setProgress(float progress, float maxProgress, Callback callback) {
        this.maxProgress = maxProgress;
        // Each call restarts the sweep from zero, even if the new value is close to the old one.
        this.progress = 0;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, progress);
        progressAnimator.setDuration(1000);
        progressAnimator.addUpdateListener(animation -> {
            // The animated fraction doubles as the gradient arc's alpha, so the arc fades in over
            // the same 1000 ms as the sweep.
            this.alpha = animation.getAnimatedFraction();
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
            if (callback != null) {
                callback.onProgress((int) this.progress, this.alpha);
            }
        });
        runningAnimator = progressAnimator;
        progressAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifting up by shadowRadius, together with the rectangle's top at twice shadowRadius,
        // puts the arc's centre line shadowRadius above the bottom edge, which leaves room for the
        // knob's glow.
        float dy = -shadowRadius;
        canvas.translate(0, dy);
        arcPaint.setAlpha(255);
        arcPaint.setColor(Color.parseColor("#F0F0F0"));
        arcPaint.setShader(null);
        canvas.drawArc(rectF, 180, 180, false, arcPaint);
        arcPaint.setAlpha((int) (255 * alpha));
        arcPaint.setShader(sweepGradient);
        // With a zero maximum only the grey track is drawn, which also avoids dividing by zero
        // below.
        if (maxProgress == 0) {
            canvas.restore();
            return;
        }
        // The sweep is progress as a share of 180 degrees: 30 of 60 draws 90 degrees, reaching the
        // top.
        canvas.drawArc(rectF, 180, (progress * 180) / maxProgress, false, arcPaint);
        Pair<Double, Double> ellipsePoint = getEllipsePoint();
        canvas.drawCircle(ellipsePoint.first.floatValue(), ellipsePoint.second.floatValue(), shadowRadius, shadowPaint);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(AppExtensionKt.color("#27C29A"));
        canvas.drawCircle(ellipsePoint.first.floatValue(), ellipsePoint.second.floatValue(), strokeWidth / 2f + 10, circlePaint);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        canvas.drawCircle(ellipsePoint.first.floatValue(), ellipsePoint.second.floatValue(), strokeWidth / 2f + 10, circlePaint);
        canvas.restore();
    }

    private Pair<Double, Double> getEllipsePoint() {
        float xCenter = rectF.centerX();
        float yCenter = rectF.centerY();
        // The larger half-extent is applied along x and the smaller along y to trace the arc's
        // ellipse.
        float a = Math.max(rectF.width() / 2, rectF.height() / 2);
        float b = Math.min(rectF.width() / 2, rectF.height() / 2);

        // For progress 50 of 100 the angle is 270 degrees, so cos is 0 and sin is -1, and the knob
        // sits at the top centre.
        double angle = Math.toRadians(180 + (progress * 180) / maxProgress);
        return new Pair<>(xCenter + a * Math.cos(angle), yCenter + b * Math.sin(angle));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is about twice the view's height, so its upper half, the only part drawn,
        // fills the view. Its left and right edges are inset by shadowRadius for the glow.
        rectF = new RectF(shadowRadius, shadowRadius + shadowRadius, w - shadowRadius, h * 2 - shadowRadius - shadowRadius);
        // A SweepGradient starts at the positive x axis and runs clockwise. The arc drawn from 180
        // to 360 degrees therefore covers gradient positions 0.5 to 1.0, shading from a blend of
        // the first two colours on the left to the third on the right.
        sweepGradient = new SweepGradient(rectF.centerX(), rectF.centerY(), new int[]{AppExtensionKt.color("#1FA0EFB4"), AppExtensionKt.color("#68DAA8"), AppExtensionKt.color("#27C29A")}, new float[]{0, 0.8f, 1.0f});
    }

    public interface Callback {

        void onProgress(int progress, float alpha);
    }
}
