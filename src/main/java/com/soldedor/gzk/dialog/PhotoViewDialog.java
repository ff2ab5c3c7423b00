/*
 * A full-screen popup that opens an image out of a given rectangle with a zoom animation and
 * closes it back into that rectangle. The constructor places the plain imageView exactly over
 * rect, with both views transparent, and Glide loads the picture into imageView and the zoomable
 * photoView. Once the bitmap is ready, startShowAnimator(false) grows imageView from rect to full
 * width, vertically centered, while the backdrop darkens. At the end photoView is revealed and
 * imageView hidden. A tap on photoView at normal zoom runs the same animation backwards and
 * dismisses the popup.
 */
package com.soldedor.gzk.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.PopPhotoViewBinding;

public class PhotoViewDialog extends BasePopupWindow implements OnViewTapListener {
    private final Context context;
    private final PopPhotoViewBinding binding;

    /**
     * Bounds the image starts from and returns to, as margins and size within the popup's root;
     * every animation reads them.
     */
    private final Rect rect;

    public PhotoViewDialog(Context context, String url, Rect rect) {
        super(context);
        this.context = context;
        this.rect = rect;

        binding = PopPhotoViewBinding.inflate(LayoutInflater.from(context));
        // photoView stays invisible until the open animation ends, so only the moving imageView is
        // seen until then.
        binding.photoView.setAlpha(0F);
        binding.photoView.setOnViewTapListener(this);

        // imageView starts sized and placed exactly over rect through its margins, which needs its
        // layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.imageView.getLayoutParams();
        layoutParams.width = rect.width();
        layoutParams.height = rect.height();
        layoutParams.topMargin = rect.top;
        layoutParams.leftMargin = rect.left;
        binding.imageView.setLayoutParams(layoutParams);
        binding.imageView.setAlpha(0F);

        loadImage(url);

        setContentView(binding.getRoot());
        setOutsideTouchable(false);
        setBackgroundColor(Color.TRANSPARENT);
        // The popup fills the window so the growing image and the backdrop colour can cover all of
        // it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void loadImage(String url) {
        // Glide scales the image to fit within the screen size, keeping its aspect ratio, before
        // it reaches either view.
        Glide.with(context)
                .asBitmap()
                .override(Utils.getScreenWidth(context), Utils.getScreenHeight(context))
                .fitCenter()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 添加一个白色背景
                        Bitmap bitmap = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), resource.getConfig());
                        // The copy keeps the source size, config and density; white is drawn first
                        // so transparent parts of the image show white instead of the dark
                        // backdrop.
                        bitmap.setDensity(resource.getDensity());
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(resource, 0, 0, null);

                        binding.imageView.setImageBitmap(bitmap);
                        binding.photoView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));

                        // Posting waits for layout, so the root width and height that the
                        // animation reads are the real, measured ones.
                        binding.photoView.post(() -> startShowAnimator(false));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Moves imageView between rect and a full-width, vertically centered frame over 300 ms; exit
     * false opens, exit true plays the same path backwards and then dismisses. Example: rect
     * 200x100 at (40, 300) in a 1080x1920 root gives scale 5.4 and toY (1920 - 540) / 2 = 690;
     * halfway, s is 3.2, so the image is 640x320 at left 20, top 495.
     */
    private void startShowAnimator(boolean exit) {
        // For closing, the zoomable view is swapped for the plain imageView, which is the view the
        // animation moves.
        if (exit) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.photoView.setVisibility(View.GONE);
        }

        int width = rect.width();
        int height = rect.height();
        // The rect width is scaled to the root width, and the height uses the same factor, which
        // keeps the aspect ratio.
        float scale = binding.getRoot().getWidth() * 1F / width;
        int fromX = rect.left;
        int fromY = rect.top;
        int toX = 0;
        int toY = (int) ((binding.getRoot().getHeight() - height * scale) / 2);

        // The backdrop goes from fully transparent to a light translucent black.
        int colorFrom = Color.parseColor("#00000000");
        int colorTo = Color.parseColor("#2F000000");

        // The same params object is changed and set again on each frame so that the layout
        // updates.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.imageView.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, 1F);
        valueAnimator.setDuration(300);
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        valueAnimator.addUpdateListener(animation -> {
            float ratio = animation.getAnimatedFraction();
            // Reversing the fraction makes the closing path an exact mirror of the opening path.
            if (exit)
                ratio = 1F - ratio;
            binding.imageView.setAlpha(ratio);
            setBackgroundColor((int) argbEvaluator.evaluate(ratio, colorFrom, colorTo));

            // s runs linearly from 1 at ratio 0 up to scale at ratio 1.
            float s = (scale - 1F) * ratio + 1F;
            layoutParams.width = (int) (width * s);
            layoutParams.height = (int) (height * s);

            layoutParams.leftMargin = (int) (fromX + (toX - fromX) * ratio);
            layoutParams.topMargin = (int) (fromY + (toY - fromY) * ratio);
            binding.imageView.setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (exit)
                    dismiss();
                else {
                    binding.photoView.setAlpha(1F);
                    binding.imageView.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Plays the same reverse movement as startShowAnimator(true), but over 500 ms, and always
     * dismisses at the end.
     */
    private void startDismissAnimator() {
        binding.imageView.setVisibility(View.VISIBLE);
        binding.photoView.setVisibility(View.GONE);

        int width = rect.width();
        int height = rect.height();
        float scale = binding.getRoot().getWidth() * 1F / width;
        int fromX = rect.left;
        int fromY = rect.top;
        int toX = 0;
        int toY = (int) ((binding.getRoot().getHeight() - height * scale) / 2);

        int colorFrom = Color.parseColor("#00000000");
        int colorTo = Color.parseColor("#2F000000");

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.imageView.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, 1F);
        valueAnimator.setDuration(500);
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        valueAnimator.addUpdateListener(animation -> {
            float ratio = 1F - animation.getAnimatedFraction();
            binding.imageView.setAlpha(ratio);
            setBackgroundColor((int) argbEvaluator.evaluate(ratio, colorFrom, colorTo));

            float s = (scale - 1F) * ratio + 1F;
            layoutParams.width = (int) (width * s);
            layoutParams.height = (int) (height * s);

            layoutParams.leftMargin = (int) (fromX + (toX - fromX) * ratio);
            layoutParams.topMargin = (int) (fromY + (toY - fromY) * ratio);
            binding.imageView.setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
        valueAnimator.start();
    }

    public void show(View anchor) {
        // It is placed at offset 0,0 with no gravity, so the full-size root starts at the window's
        // top-left, the point the margins taken from rect are measured from.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // A tap while zoomed only resets the zoom; a tap at normal zoom closes the popup with the
        // reverse animation.
        if(binding.photoView.getScale() != 1F) {
            binding.photoView.setScale(1F);
        } else {
            startShowAnimator(true);
        }
    }
}
