/*
 * Shows a button that offers a jump to another video, with a staged entry animation. First the
 * root stretches horizontally from the view's height/width ratio to full width. Then the text
 * grows from size 0 to 14, and the two side animations appear. Finally a timer runs for the target
 * video's duration. A tap hides the view, stops the timer, opens the target video and runs
 * clickEndTask; the timer ending hides it and runs timeEndTask if given.
 */
package com.soldedor.gzk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.soldedor.gzk.activity.GzkVideoActivity;
import com.soldedor.gzk.bean.VideoJump;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.databinding.ItemJumpToOtherVideoButtonBinding;

public class GzkJumpToOtherVideoButton extends FrameLayout {

    private final ItemJumpToOtherVideoButtonBinding binding;

    public GzkJumpToOtherVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemJumpToOtherVideoButtonBinding.inflate(LayoutInflater.from(context), this);
        binding.lvContainer.setBackground(ShapeUtils.createFillShape("#FF179E7E", 20));
    }

    /**
     * Ratio comes from the layout params, so width and height must be explicit sizes. Example: 300
     * wide, 100 high gives scaleX 0.333, animated to 1.0 over 200 ms.
     */
    public void show(VideoJump data, Runnable clickEndTask, Runnable timeEndTask) {
        // Already visible (shown or animating) means a call does nothing, so the listeners are not
        // replaced mid-display.
        if (getVisibility() == VISIBLE) return;
        binding.lvContainer.setOnClickListener(v -> {
            setVisibility(GONE);
            jumpOtherVideo(data.getVideo().getVid());
            clickEndTask.run();
        });
        int videoViewWidth, videoViewHeight;
        ViewGroup.LayoutParams params = getLayoutParams();
        videoViewWidth = params.width;
        videoViewHeight = params.height;

        // Hidden at the start, so the text and side animations only appear at their stages in the
        // sequence.
        binding.leftLottie.setVisibility(GONE);
        binding.rightLottie.setVisibility(GONE);
        binding.textView.setVisibility(GONE);

        float scale = videoViewHeight * 1f / videoViewWidth;
        binding.getRoot().setScaleX(scale);
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(binding.getRoot(), "scaleX", scale, 1.0F);
        scaleAnim.setDuration(200);
        scaleAnim.setInterpolator(new AccelerateInterpolator());

        // Animates through TextView.setTextSize(float), so the values are in sp.
        ObjectAnimator textAnim = ObjectAnimator.ofFloat(binding.textView, "textSize", 0, 14);
        textAnim.setDuration(100);
        textAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.textView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.leftLottie.setVisibility(VISIBLE);
                binding.rightLottie.setVisibility(VISIBLE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(scaleAnim, textAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Becoming visible at start also blocks new show calls through the guard above.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If a tap hid the view during the animation, the timer is not started.
                if (getVisibility() != VISIBLE) return;
                binding.timerView.start(data.getVideo().getDuration(), () -> {
                    setVisibility(GONE);
                    if (timeEndTask != null) {
                        timeEndTask.run();
                    }
                });
            }
        });
        set.start();
    }

    /**
     * Pauses the countdown started after the animation, then opens the video activity for the
     * target id.
     */
    private void jumpOtherVideo(String vid) {
        binding.timerView.pause();
        GzkVideoActivity.launch(getContext(), vid);
    }

}
