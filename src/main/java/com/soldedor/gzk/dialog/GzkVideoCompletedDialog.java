/*
 * Full-screen panel shown when a video resource finishes. newInstance stores the resource id and
 * title as arguments, and onViewCreated reads them and asks GzkModuleActivity's static helpers for
 * the next step's label. Both buttons only send command strings to the host activity. When
 * shouldShowCompletedActivity is true, a Lottie view is shown, and when its animation ends the
 * button row slides in by animating its left margin down to 0. Otherwise the row is placed at
 * margin 0 at once.
 */
package com.soldedor.gzk.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.activity.GzkModuleActivity;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.fragment.BaseDialogFragment;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.DialogGzkVideoCompletedBinding;

public class GzkVideoCompletedDialog extends BaseDialogFragment {
    private DialogGzkVideoCompletedBinding binding;

    /**
     * Values go into arguments rather than fields, so the fragment can read them again after it is
     * recreated.
     */
    public static GzkVideoCompletedDialog newInstance(int resourceId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", resourceId);
        bundle.putString("title", title);

        GzkVideoCompletedDialog fragment = new GzkVideoCompletedDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGzkVideoCompletedBinding.inflate(inflater);
        setFullScreen();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the view stays as inflated, with no title, labels or click handlers.
        if (null == arguments) {
            return;
        }

        int resourceId = arguments.getInt("resourceId");
        // A missing title falls back to an empty string, not null.
        String title = arguments.getString("title", "");
        String nextText = null;
        // For the last resource the button gets fixed next-lesson text. Otherwise its label comes
        // from the next resource, and if there is no next resource nextText stays null.
        if (!GzkModuleActivity.isLastResource(resourceId)) {
            GzkModuleBean.Node.Resource nextResource = GzkModuleActivity.getNextResource(resourceId);
            if (null != nextResource) {
                nextText = GzkModuleActivity.getNextResourceText(nextResource);
            }
        } else {
            nextText = "进入下一节课";
        }
        // A null nextText, or an empty label from getNextResourceText, hides the next button
        // entirely.
        if (TextUtils.isEmpty(nextText)) {
            binding.tvNext.setVisibility(View.GONE);
        } else {
            binding.tvNext.setText(nextText);
        }

        binding.rvTitle.setBackground(ShapeUtils.createFillShape("#0FFFFFFF", 26));
        binding.tvTitle.setText(title);
        binding.tvNext.setBackground(ShapeUtils.createFillShape("#179E7E", 26));
        binding.tvNext.setOnClickListener(v -> {
            sendCmd2Activity("finish_video_completed_next", null);
        });
        binding.tvModule.setOnClickListener(v -> {
            sendCmd2Activity("finish_video_completed_module", null);
        });
        binding.tvModule.setBackground(ShapeUtils.createFillShape("#66000000", 26));
        if (GzkModuleActivity.shouldShowCompletedActivity(resourceId)) {
            binding.lottieCompleted.setVisibility(View.VISIBLE);
            // The listener acts only when the Lottie animation ends: it hides the Lottie view and
            // starts the slide-in of the button row.
            binding.lottieCompleted.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.lottieCompleted.setVisibility(View.GONE);
                    startTranslateAnimator();
                }
            });
        } else {
            binding.lottieCompleted.setVisibility(View.GONE);
            // Without the animation the row is put straight at its final margin of 0, and no slide
            // runs.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.lvContainer.getLayoutParams();
            layoutParams.leftMargin = 0;
            binding.lvContainer.setLayoutParams(layoutParams);
        }
    }

    private void startTranslateAnimator() {
        // Animates the left margin from 160 dp down to 0 over 200 ms; at density 3 the start value
        // is 480 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(Utils.dp2px(requireContext(), 160F), 0);
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(animation -> {
            int leftMargin = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.lvContainer.getLayoutParams();
            // Params are set again on every frame so the new margin triggers a layout pass.
            layoutParams.leftMargin = leftMargin;
            binding.lvContainer.setLayoutParams(layoutParams);
        });
        valueAnimator.start();
    }
}
