/*
 * Paints a background with a vertical tint that is clear at the top and bottom and strongest in
 * the middle, plus three small circles that rise repeatedly from the bottom to just above the top.
 * Each circle has its own endlessly repeating animator that writes one of leftTop, middleTop or
 * rightTop, and onDraw reads those values. The animators run only after startAnimator; they are
 * cancelled on detach and started again on reattach if they were running.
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
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.soldedor.gzk.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GzkBoxBgView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int leftMargin;

    private final int leftRadius;

    private final int middleMargin;

    private final int middleRadius;

    private final int rightMargin;

    private final int rightRadius;

    private int leftTop;

    private int middleTop;

    private int rightTop;

    private LinearGradient linearGradient;

    /**
     * Kept after stopAnimator cancels them, so onDetachedFromWindow can still check whether they
     * had been started.
     */
    private List<ValueAnimator> animators;

    private boolean restartOnAttach;

    public GzkBoxBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftRadius = Utils.dp2px(context, 3);
        middleRadius = Utils.dp2px(context, 2);
        rightRadius = Utils.dp2px(context, 1);
        leftMargin = Utils.dp2px(context, 10);
        middleMargin = Utils.dp2px(context, 44);
        rightMargin = Utils.dp2px(context, 52);
    }

    public void startAnimator() {
        // Cancels any earlier set before building a fresh one, so repeated calls never leave two
        // animators driving one circle.
        stopAnimator();
        Random random = new Random();
        animators = new ArrayList<>();
        animators.add(createAnimator(0));
        animators.add(createAnimator(1));
        animators.add(createAnimator(2));
        // Shuffling makes the order of the circles random. The delays then stagger them at 0-999,
        // 1000-1499 and 2000-2499 ms. A start delay applies only before the first run, so later
        // repeats follow back to back.
        Collections.shuffle(animators);
        startAnimator(animators.get(0), random.nextInt(1000));
        startAnimator(animators.get(1), random.nextInt(500) + 1000);
        startAnimator(animators.get(2), random.nextInt(500) + 2000);
    }

    public void stopAnimator() {
        if (animators == null || animators.size() == 0) {
            return;
        }
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
    }

    private ValueAnimator createAnimator(int index) {
        // Runs from the layout height to minus the largest radius, so each circle leaves the view
        // completely. This needs a fixed pixel height in the layout params.
        ValueAnimator animator = ValueAnimator.ofInt(getLayoutParams().height, -leftRadius);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Index 0, 1 and 2 map to the left, middle and right circle; shuffling changes only
            // their start order.
            if (index == 0) {
                leftTop = value;
            } else if (index == 1) {
                middleTop = value;
            } else {
                rightTop = value;
            }
            invalidate();
        });
        return animator;
    }

    private void startAnimator(ValueAnimator animator, int delay) {
        animator.setStartDelay(delay);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // isStarted is also true during the start delay, so animators that are still waiting count
        // as running.
        restartOnAttach = animators != null && animators.size() > 0 && animators.get(0).isStarted();
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans half the height and MIRROR reflects it, giving clear at the top,
        // strongest at the middle and clear again at the bottom.
        linearGradient = new LinearGradient(0, 0, 0, getHeight() / 2f, Color.parseColor("#00E88124"), Color.parseColor("#45E88124"), Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(linearGradient);
        // With a shader set, only this colour's alpha, fully opaque here, affects the rectangle.
        paint.setColor(Color.parseColor("#FFFFC592"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#45E88124"));
        // The x positions are fixed margins. The y positions come from the animators and stay 0
        // until they first run.
        canvas.drawCircle(leftMargin, leftTop, leftRadius, paint);
        canvas.drawCircle(middleMargin, middleTop, middleRadius, paint);
        canvas.drawCircle(rightMargin, rightTop, rightRadius, paint);
    }
}
