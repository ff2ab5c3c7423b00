/*
 * A progress card that plays a staged animation while a result is awaited. start animates the bar
 * from 0 to 95. onGetResult replaces that with a short run from the current value to 100 and then
 * calls back. On each animation frame, update maps the value to a READ, CHECK or EXPORT stage and
 * swaps the GIF and status text only when the stage changes.
 */
package com.soldedor.gzk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ItemEssayAnalysisScoreUncompletedBinding;

public class EssayScoreProgressLayout extends LinearLayout {

    /**
     * The stages in the order the progress value passes through them.
     */
    enum Step {
        READ, CHECK, EXPORT
    }

    private final ItemEssayAnalysisScoreUncompletedBinding binding;
    /**
     * Starts as null, so the first frame at value 0 always sets READ and loads its view.
     */
    private Step step;
    private ValueAnimator valueAnimator;

    public EssayScoreProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.shape_ffffff_16);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        int padding = Utils.dp2px(context, 30);
        setPadding(padding, padding, padding, padding);
        binding = ItemEssayAnalysisScoreUncompletedBinding.inflate(LayoutInflater.from(context), this);
    }

    public void start() {
        // 0 ~ 95% 用时5秒
        valueAnimator = ValueAnimator.ofFloat(0f, 95f);
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(animator -> {
            float value = (float) animator.getAnimatedValue();
            binding.progressView.setProgress(value);
            update(value);
        });
        valueAnimator.start();
    }

    /**
     * Ranges are 0 to 40 for READ, above 40 up to 95 for CHECK, and above 95 for EXPORT. start
     * tops out at 95, so EXPORT is reached only through onGetResult.
     */
    private void update(float value) {
        if (value >= 0 && value <= 40 && step != Step.READ) {
            step = Step.READ;
            updateView();
        } else if (value > 40 && value <= 95 && step != Step.CHECK) {
            step = Step.CHECK;
            updateView();
        } else if (value > 95 && step != Step.EXPORT){
            step = Step.EXPORT;
            updateView();
        }
    }

    /**
     * Cancelling the first run first stops its frames from fighting the new animator over the bar
     * value.
     */
    public void onGetResult(Callback callback) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }

        // 2秒将进度从当前位置平滑移到100%
        valueAnimator = ValueAnimator.ofFloat(binding.progressView.getProgress(), 100f);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(animator -> {
            float value = (float) animator.getAnimatedValue();
            binding.progressView.setProgress(value);
            update(value);
        });
        // A ValueAnimator also calls onAnimationEnd after cancel, so the callback runs even if the
        // animator is cancelled, for example on detach.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onCompleted();
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Any stage other than READ or CHECK shows the export GIF and text.
     */
    private void updateView() {
        if (step == Step.READ) {
            Glide.with(getContext()).asGif().load(R.drawable.ic_essay_analysis_read).into(binding.ivGif);
            binding.tvStatus.setText("正在根据评分标准，审阅中......");
        } else if (step == Step.CHECK) {
            Glide.with(getContext()).asGif().load(R.drawable.ic_essay_analysis_check).into(binding.ivGif);
            binding.tvStatus.setText("正在计算得分情况，核对中......");
        } else {
            Glide.with(getContext()).asGif().load(R.drawable.ic_essay_analysis_export).into(binding.ivGif);
            binding.tvStatus.setText("正在生成批改结果，导出中......");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frames from updating views after the layout leaves the window.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    public interface Callback {
        void onCompleted();
    }
}
