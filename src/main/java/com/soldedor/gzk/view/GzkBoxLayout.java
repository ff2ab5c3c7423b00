/*
 * Shows one box of a row: a title, the box itself, a bubbling background while the node is
 * completed, and a marker above the box while this box is current. While current, the marker loops
 * a bounce. Leaving current spins and shrinks it down into the box. The drop animation does the
 * same while filling a mask on the box, then plays a drop animation before calling back.
 * cancelAnimatorSet stops the bounce from restarting itself, and every margin animation edits the
 * marker's existing MarginLayoutParams and reapplies them to trigger a layout.
 */
package com.soldedor.gzk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.GzkBoxLayoutBinding;

public class GzkBoxLayout extends FrameLayout {

    private final GzkBoxLayoutBinding binding;

    private AnimatorSet animatorSet;

    /**
     * When true, the bounce does not restart at its end. It must be set before the set is
     * cancelled, because cancel also delivers onAnimationEnd.
     */
    private boolean cancelAnimatorSet;

    private AnimatorSet dismissAnimator;

    private final int index;

    private boolean isCompleted;

    private boolean isCurrent;

    /**
     * Records that the bounce was stopped only by detaching, so it may resume on reattach.
     */
    private boolean pausedOnDetach;

    public GzkBoxLayout(Context context, int index) {
        super(context);
        this.index = index;
        binding = GzkBoxLayoutBinding.inflate(LayoutInflater.from(context), this);
        // Caps the title at half the screen width minus 32 dp.
        binding.titleTV.setMaxWidth(Utils.getScreenWidth(context) / 2 - Utils.dp2px(context, 32));
    }

    public void setBox(GzkModuleBean.Node node, boolean animator) {
        binding.titleTV.setText(node.name);
        // A node status of 1 means completed.
        setBoxState(node.status == 1);
        binding.boxDef.setIndex(index, node.status == 1, animator);
    }

    private void setBoxState(boolean isCompleted) {
        // isCompleted starts false, so a first call for an incomplete node changes nothing.
        if (this.isCompleted == isCompleted) {
            return;
        }
        this.isCompleted = isCompleted;
        if (isCompleted) {
            binding.boxBgView.setVisibility(View.VISIBLE);
            binding.boxBgView.startAnimator();
        } else {
            binding.boxBgView.setVisibility(View.GONE);
            binding.boxBgView.stopAnimator();
        }
        cancelAnimators();
        if (isCurrent) {
            // Made visible after cancelAnimators, because cancelling a running dismiss set runs
            // its end listener, which hides the marker.
            binding.lottieAnimationView.setVisibility(View.VISIBLE);
            startNormalAnimation();
        }
    }

    public void setCurrent(boolean animator) {
        // With animator true the bounce always restarts. With false, a box that is already current
        // is left alone, so a repeated call does not restart its loop.
        if (animator) {
            isCurrent = true;
        } else if (isCurrent) {
            return;
        }
        isCurrent = true;
        cancelAnimators();
        binding.lottieAnimationView.setVisibility(View.VISIBLE);
        startNormalAnimation();
    }

    public void cancelCurrent(OnDismissCallback callback) {
        // Only a current box dismisses, so a second call does nothing.
        if (!isCurrent) {
            return;
        }
        isCurrent = false;
        cancelAnimators();
        startDismissAnimation(callback);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        binding.boxDef.setOnClickListener(onClickListener);
    }

    public void getBoxRect(Rect rect) {
        binding.boxDef.getGlobalVisibleRect(rect);
        // Moves the box's on-screen rectangle up by the status bar height.
        rect.offset(0, -Utils.getStatusBarHeight(getContext()));
    }

    public void setTitleBackground(int color) {
        binding.titleTV.setMaskColor(color);
    }

    private void startNormalAnimation() {
        cancelAnimatorSet = false;
        // Clears the rotation and scale left by a dismiss or drop animation.
        binding.lottieAnimationView.setRotation(0F);
        binding.lottieAnimationView.setScaleX(1);
        binding.lottieAnimationView.setScaleY(1);
        int start = 0;
        // end is the top margin at which the marker's bottom rests on the box's top; a box margin
        // of 120 and a marker height of 80 give 40.
        int end = ((ViewGroup.MarginLayoutParams) binding.boxDef.getLayoutParams()).topMargin - ((ViewGroup.MarginLayoutParams) binding.lottieAnimationView.getLayoutParams()).height;
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.lottieAnimationView.getLayoutParams();
        animator.addUpdateListener(animation -> {
            int offset = (Integer) animation.getAnimatedValue();
            lp.topMargin = offset;
            binding.lottieAnimationView.setLayoutParams(lp);
        });
        ValueAnimator animator2 = ValueAnimator.ofInt(end, start);
        animator2.setDuration(1000);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.addUpdateListener(animation -> {
            int offset = (Integer) animation.getAnimatedValue();
            lp.topMargin = offset;
            binding.lottieAnimationView.setLayoutParams(lp);
        });
        animatorSet = new AnimatorSet();
        // The set first lifts the marker from end to 0 over 1000 ms, slowing down, then drops it
        // back over 500 ms, speeding up.
        animatorSet.play(animator2).before(animator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from onAnimationEnd makes the loop endless until the flag is set.
                if (cancelAnimatorSet) {
                    return;
                }
                animatorSet.start();
            }
        });
        animatorSet.start();
    }

    public void startDismissAnimation(OnDismissCallback callback) {
        cancelAnimators();
        // The marker falls from wherever its current margin is, often mid-bounce, down to the
        // box's top margin.
        int end = ((ViewGroup.MarginLayoutParams) binding.boxDef.getLayoutParams()).topMargin;
        int start = ((ViewGroup.MarginLayoutParams) binding.lottieAnimationView.getLayoutParams()).topMargin;
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.lottieAnimationView, "rotation", 0F, 360F);
        rotationAnimator.setDuration(250);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.lottieAnimationView, "scaleX", 1F, 0.2f);
        scaleXAnimator.setDuration(250);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.lottieAnimationView, "scaleY", 1F, 0.2f);
        scaleYAnimator.setDuration(250);
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(250);
        animator.setInterpolator(new AccelerateInterpolator());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.lottieAnimationView.getLayoutParams();
        animator.addUpdateListener(animation -> {
            int offset = (Integer) animation.getAnimatedValue();
            lp.topMargin = offset;
            binding.lottieAnimationView.setLayoutParams(lp);
        });
        dismissAnimator = new AnimatorSet();
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Also runs when this set is cancelled, since cancel delivers onAnimationEnd, so
                // the marker is hidden and the callback fires either way.
                binding.lottieAnimationView.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        // In builder order, the 250 ms spin runs first, then the fall and the shrink to 0.2 run
        // together, 500 ms in all.
        dismissAnimator.play(animator).after(rotationAnimator).with(scaleXAnimator).with(scaleYAnimator);
        dismissAnimator.start();
    }

    public void startDropAnimation(OnDismissCallback callback) {
        cancelAnimators();
        binding.lottieAnimationView.setRotation(0F);
        binding.lottieAnimationView.setScaleX(1);
        binding.lottieAnimationView.setScaleY(1);
        binding.lottieAnimationView.setVisibility(View.VISIBLE);
        int end = ((ViewGroup.MarginLayoutParams) binding.boxDef.getLayoutParams()).topMargin;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.lottieAnimationView.getLayoutParams();
        // The drop always begins with the marker at the top, whatever margin it had before.
        lp.topMargin = 0;
        binding.lottieAnimationView.setLayoutParams(lp);
        int start = lp.topMargin;
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.lottieAnimationView, "rotation", 0F, 360F);
        rotationAnimator.setDuration(250);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.lottieAnimationView, "scaleX", 1F, 0.5f);
        scaleXAnimator.setDuration(250);
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(250);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int offset = (Integer) animation.getAnimatedValue();
            lp.topMargin = offset;
            binding.lottieAnimationView.setLayoutParams(lp);
            float phase = animation.getAnimatedFraction();
            // The box mask grows with the fall, reaching 200 at the end.
            binding.boxDef.showMaskPath((int) (phase * 200));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.boxDef.setPressed(true);
                binding.boxDef.showMaskPath(200);
                binding.lottieAnimationView.setVisibility(View.GONE);
                // After 50 ms the mask and pressed look are cleared while the drop animation
                // plays. The callback fires 300 ms after the fall ends.
                binding.boxDef.postDelayed(() -> {
                    binding.boxDef.hideMaskPath();
                    binding.boxDef.setPressed(false);
                }, 50);
                binding.lottieBoxDrop.setVisibility(View.VISIBLE);
                binding.lottieBoxDrop.playAnimation();
                binding.lottieBoxDrop.postDelayed(() -> {
                    binding.lottieBoxDrop.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }, 300);
            }
        });
        dismissAnimator = new AnimatorSet();
        // The spin runs first, then the fall while the marker narrows to half width; its height is
        // not scaled here.
        dismissAnimator.play(animator).after(rotationAnimator).with(scaleXAnimator);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        dismissAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedOnDetach) {
            pausedOnDetach = false;
            // Resumes only if the box is still current and no call has restarted the loop while
            // detached, since a restart would have cleared the flag.
            if (isCurrent && cancelAnimatorSet) {
                startNormalAnimation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running bounce is stopped here; a dismiss or drop set keeps going.
        if (animatorSet != null && !cancelAnimatorSet) {
            pausedOnDetach = true;
            cancelAnimatorSet = true;
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void cancelAnimators() {
        // The flag is set before cancelling so the bounce's end listener does not start it again.
        cancelAnimatorSet = true;
        cancelAnimator(dismissAnimator);
        cancelAnimator(animatorSet);
    }

    private void cancelAnimator(Animator animator) {
        if (animator == null) {
            return;
        }
        animator.cancel();
    }

    public void calc(int[] location) {
        // Shifts a target point left by half this layout's measured width and up by the box's top
        // margin plus half its height. For example, (500, 800) with width 200, margin 100 and box
        // height 60 gives (400, 670), the top-left that puts the layout's centre and the box's
        // middle at that point.
        location[0] = location[0] - getMeasuredWidth() / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.boxDef.getLayoutParams();
        location[1] = location[1] - (layoutParams.topMargin + layoutParams.height / 2);
    }

    public interface OnClickListener {

        void onClickBox(int position);
    }

    public interface OnDismissCallback {

        void onDismiss();
    }
}
