/*
 * Shows the review of one answered reading question and expects both the question and the answer
 * to be in its arguments. The user's highlighted ranges are drawn on a plain copy of the material,
 * and the reference passages are drawn on a second copy beside it. The two scroll views are kept
 * at the same vertical offset. The bottom button either moves the host activity to the next
 * question, or on the last question opens the next module resource and finishes. A redo dialog
 * clears the stored work on the server and relaunches the activity from the start.
 */
package com.soldedor.gzk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.soldedor.gzk.activity.EssayDLQActivity;
import com.soldedor.gzk.activity.GzkModuleActivity;
import com.soldedor.gzk.bean.EssayDLAnswers;
import com.soldedor.gzk.bean.EssayDLPaper;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.bean.RichTextBackground;
import com.soldedor.gzk.dialog.BaseDialog;
import com.soldedor.gzk.dialog.GzkEssayDLScrollGuideDialog;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.yta.RichTextBean;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding;
import com.soldedor.sac.module.databinding.FragmentEssayDlAnswerBinding;

import java.util.ArrayList;
import java.util.List;

public class EssayDLAnalysisFragment extends BaseFragment {

    private FragmentEssayDlAnswerBinding binding;
    private EssayDLPaper.Question question;
    private EssayDLAnswers.Answer answer;
    private boolean isLast;
    /**
     * Identifies the module resource; it is used both to find the next resource and to clear and
     * relaunch the exercise.
     */
    private int mResourceId;
    private int mPaperId;
    /**
     * Set only on the last question when a following resource exists, and read by the
     * bottom-button handler.
     */
    private GzkModuleBean.Node.Resource nextResource = null;

    public static EssayDLAnalysisFragment newInstance(int resourceId, int paperId, EssayDLPaper.Question question, EssayDLAnswers.Answer answer, boolean isLast) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("answer", answer);
        bundle.putParcelable("question", question);
        bundle.putBoolean("isLast", isLast);
        bundle.putInt("resourceId", resourceId);
        bundle.putInt("paperId", paperId);
        EssayDLAnalysisFragment fragment = new EssayDLAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false only when no arguments exist; the question and answer are then used without
     * null checks.
     */
    private boolean getArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return false;
        }
        question = bundle.getParcelable("question");
        answer = bundle.getParcelable("answer");
        isLast = bundle.getBoolean("isLast");
        mResourceId = bundle.getInt("resourceId", 0);
        mPaperId = bundle.getInt("paperId", 0);
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEssayDlAnswerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!getArgs()) {
            return;
        }

        binding.questionText.setText(question.stem);

        setMyAnswer(binding.myAnswerText, question.material, answer.getRanges());

        setStandAnswer(binding.standAnswerText, question.material);

        // keep both scroll views at the same vertical position
        binding.myScrollView.setOnScrollChangeListener(new OnScrollChangeListener(binding.myScrollView, binding.standScrollView));
        binding.standScrollView.setOnScrollChangeListener(new OnScrollChangeListener(binding.standScrollView, binding.myScrollView));

        // The guide opens after a delay, so showGuide has to check that the fragment is still
        // attached.
        binding.getRoot().postDelayed(this::showGuide, 2050);

        if (!isLast) {
            binding.btnRedo.setVisibility(View.GONE);
            binding.bottomBtn.setText("下一题");
            binding.bottomBtn.setBackgroundResource(R.drawable.black_button_bg);
        } else {
            binding.btnRedo.setVisibility(View.VISIBLE);
            binding.bottomBtn.setBackground(ShapeUtils.createFillShape("#FF179E7E", 6));
            String text = "返回列表";
            // The label falls back to "return to list" when this is the module's last resource or
            // no next resource is found.
            if (!GzkModuleActivity.isLastResource(mResourceId)) {
                nextResource = GzkModuleActivity.getNextResource(mResourceId);
                if (nextResource != null) {
                    text = GzkModuleActivity.getNextResourceText(nextResource);
                }
            }
            binding.bottomBtn.setText(text);
        }

        binding.bottomBtn.setOnClickListener(view1 -> {
            if (!isLast) {
                ((EssayDLQActivity) requireActivity()).nextQuestion();
            } else {
                // Resources of type "course_ware" are not launched from here; in every case on the
                // last question the activity finishes.
                if (nextResource != null
                        && !TextUtils.equals(nextResource.type, "course_ware")) {
                    GzkModuleActivity.jumpToResource(requireContext(), nextResource);
                }
                requireActivity().finish();
            }
        });

        binding.btnRedo.setOnClickListener(view12 -> onClickRedo());
    }

    private void onClickRedo() {
        BaseDialog baseDialog = new BaseDialog(requireContext());
        DialogGzkAatChoseBinding dialogBinding = DialogGzkAatChoseBinding.inflate(baseDialog.getLayoutInflater());
        baseDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvContent.setText("确认将覆盖之前的作答");
        dialogBinding.tvDesc.setText("是否确定重做？");
        dialogBinding.tvRight.setTextColor(Color.WHITE);
        dialogBinding.tvRight.setBackground(ShapeUtils.createFillShape("#FF179E7E", 5));
        dialogBinding.tvRight.setText("确定");
        dialogBinding.tvLeft.setTextColor(Color.parseColor("#FF888888"));
        dialogBinding.tvLeft.setBackground(ShapeUtils.createStrokeShape("#FF999999", 5));
        dialogBinding.tvLeft.setText("不重做");
        dialogBinding.tvLeft.setOnClickListener(view -> {
            baseDialog.dismiss();
        });
        dialogBinding.tvRight.setOnClickListener(view -> {
            baseDialog.dismiss();
            requestComponentClear();
        });
        baseDialog.show();
    }

    /**
     * After the server clears the stored answers, the activity is relaunched for the same resource
     * and paper with 0 as its last argument, and this instance finishes.
     */
    private void requestComponentClear() {
        API.componentClear(requireActivity(), mResourceId, () -> {
            EssayDLQActivity.launch(getContext(), mResourceId, mPaperId, 0);
            requireActivity().finish();
            return null;
        });
    }

    private void showGuide() {
        if (getContext() == null) {
            return;
        }
        new GzkEssayDLScrollGuideDialog(requireContext()).show();
    }

    /**
     * Strips colours from the material, then finds each parsed segment of type 1 with the red
     * marker value in the plain text and gives it a green background with white text.
     */
    private void setStandAnswer(RichTextView richTextView, String content) {
        richTextView.setContentWithoutColor(content);
        String text = richTextView.getText().toString();
        List<RichTextBackground> backgrounds = new ArrayList<>();
        List<RichTextBean> richTextBeans = richTextView.parseContent(content);
        int currentIndexStart = 0;
        for (int i = 0; i < richTextBeans.size(); i++) {
            RichTextBean richTextBean = richTextBeans.get(i);
            if (richTextBean.type == 1
                    && TextUtils.equals(richTextBean.value, "rgb(244, 67, 54)")) {
                // The search starts where the previous match ended, so repeated phrases map to
                // successive occurrences. For example, in "a b a" two marked "a" segments land at
                // 0..1 and then 4..5.
                int start = text.indexOf(richTextBean.content, currentIndexStart);
                int end = start + richTextBean.content.length();
                currentIndexStart = end;
                backgrounds.add(new RichTextBackground(
                        start,
                        end,
                        Color.parseColor("#FF179E7E"),
                        Color.WHITE,
                        RichTextBackground.Style.BG
                ));
            }
        }
        richTextView.addBackgrounds(backgrounds);
    }

    /**
     * Ranges hold a start and a length into the plain material text, e.g. start 10 and length 4
     * give background 10 to 14; with no ranges the material is shown with no highlight.
     */
    private void setMyAnswer(RichTextView richTextView, String content, List<EssayDLAnswers.Range> ranges) {
        richTextView.setContentWithoutColor(content);

        if (ranges == null || ranges.isEmpty()) {
            return;
        }

        List<RichTextBackground> backgrounds = new ArrayList<>();
        for (EssayDLAnswers.Range range : ranges) {
            int start = range.start;
            int end = range.start + range.length;
            backgrounds.add(
                    new RichTextBackground(
                            start,
                            end,
                            Color.parseColor("#FFDFFFF4"),
                            RichTextBackground.Style.BG)
            );
        }
        richTextView.addBackgrounds(backgrounds);
    }

    /**
     * Copies the scrolled view's vertical offset onto its partner and forces the partner's
     * horizontal offset to 0.
     */
    private static class OnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        private final NestedScrollView target;
        private final NestedScrollView depends;

        public OnScrollChangeListener(NestedScrollView target, NestedScrollView depends) {
            this.target = target;
            this.depends = depends;
            target.setOnScrollChangeListener(this);
        }

        @Override
        public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // When the partner already matches, nothing happens, so the partner's own listener
            // does not scroll the first view back again.
            if (target.getScrollY() != depends.getScrollY()) {
                depends.scrollTo(0, target.getScrollY());
            }
        }
    }
}
