/*
 * Full-screen chooser that draws a bitmap supplied by the caller as its backdrop and offers two
 * options. Tapping an option recolors and thickens its border and waits 120 ms. It then runs a 700
 * ms animation that deforms a snapshot of targetView in a MeshView while moving, shrinking and
 * fading it toward the given icon location. When the animation ends, the matching Callback method
 * runs and the dialog dismisses. The chosen flag lets only the first tap count, so a second tap
 * during the animation does nothing.
 */
package com.soldedor.gzk.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.MeshView;
import com.soldedor.sac.module.databinding.DialogEssaySubTypeBinding;

public class GzkEssaySubTypeDialog extends Dialog {

    /**
     * Set by the first option tap and never reset, so each instance reports at most one choice.
     */
    private boolean chosen;


    public GzkEssaySubTypeDialog(@NonNull Context context,
                                 Bitmap parentViewBitmap,
                                 int[] paperIconLocation,
                                 Callback callback) {
        super(context);

        Utils.setFullScreen(getWindow(), true);

        DialogEssaySubTypeBinding binding = DialogEssaySubTypeBinding.inflate(LayoutInflater.from(context));
        // The caller's bitmap fills the root, so the full-screen dialog appears to sit over that
        // image.
        binding.getRoot().setBackground(new BitmapDrawable(context.getResources(), parentViewBitmap));

        binding.bgView.setBackground(ShapeUtils.createGradientColor(new String[]{"#FFCBFFF3", "#00FFFFFF"}, new float[]{8, 8, 0, 0}, GradientDrawable.Orientation.TOP_BOTTOM));
        setBackground(binding.paper, "#FFC4C4C4", 2);
        setBackground(binding.app, "#FFC4C4C4", 2);

        binding.paper.setOnClickListener(v -> {
            // Ignores any tap after the first, including taps on the other option.
            if (chosen) return;
            chosen = true;

            setBackground(binding.paper, "#FF179E7E", 4);
            // Both options use paperIconLocation as the end point, so either choice flies to the
            // same spot.
            binding.paper.postDelayed(() -> startAnimator(binding.targetView, binding.meshView, paperIconLocation, () -> {
                callback.onChosePaperType();
                dismiss();
            }), 120);
        });

        binding.app.setOnClickListener(v -> {
            if (chosen) return;
            chosen = true;

            setBackground(binding.app, "#FF179E7E", 4);
            binding.app.postDelayed(() -> startAnimator(binding.targetView, binding.meshView, paperIconLocation, () -> {
                callback.onChoseAppType();
                dismiss();
            }), 120);
        });

        // requestFeature has to come before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
    }

    /**
     * The snapshot of targetView is drawn by meshView and moved from targetView's window location
     * to endPoint. task runs from onAnimationEnd.
     */
    private void startAnimator(View targetView, MeshView meshView, int[] endPoint, Runnable task) {
        Bitmap bitmapTargetView = Utils.getViewShot(targetView);

        meshView.setVisibility(View.VISIBLE);
        meshView.setBitmap(bitmapTargetView);

        int[] start = Utils.getWindowLocation(targetView);
        // The offset is endPoint minus the start point, both taken as window coordinates. For
        // example, a start of (100, 800) and an end of (40, 60) give a translation of (-60, -740).
        float translateX = endPoint[0] - start[0];
        float translateY = endPoint[1] - start[1];

        int width = bitmapTargetView.getWidth();
        int r = Utils.dp2px(getContext(), 8);
        // Fraction of the run during which the mesh deformation advances; after it, the mesh only
        // moves, scales and fades.
        final float a = 0.3f;

        //创建起始值和结束值为0到1的ValueAnimator
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = animation.getAnimatedFraction();

            if (value <= a) {
                // Maps fractions 0..a onto 0..width. For example, with width 300 px, a fraction of
                // 0.15 gives x = 150, halfway across the bitmap.
                float x = (value / a) * width;
                meshView.calc(x);
            }

            // Translation and scale follow the interpolated fraction linearly, so at 0.5 the mesh
            // is halfway to endPoint and at half size.
            meshView.setTranslationX(translateX * value);
            meshView.setTranslationY(translateY * value);
            meshView.setScaleX(1 - value);
            meshView.setScaleY(1 - value);

            // Alpha falls from 1.0 at the start to 0.4 at the end, never to zero.
            meshView.setAlpha((1 - value) * 0.6f + 0.4f);

        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Hides the real view as the animation starts, so only the mesh copy is seen
                // moving.
                targetView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                task.run();
            }
        });
        animator.start();
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //去除背景默认的padding
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Builds a new stroke shape on each call with corner value 4. Callers pass width 2 for an idle
     * option and 4 for the chosen one.
     */
    private void setBackground(View view, String normalColor, int stroke) {
        view.setBackground(ShapeUtils.createStrokeShape(normalColor, stroke, 4));
    }

    public interface Callback {

        void onChosePaperType();

        void onChoseAppType();
    }
}
