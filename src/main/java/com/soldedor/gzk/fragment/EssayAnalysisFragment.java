/*
 * Shows one essay question with its reference answer and, when given, the user's answer with its
 * score. The arguments from newInstance set the starting state. No answer hides all user sections,
 * a zero question score hides scoring, a marked answer is scored at once through bindPoints, and
 * an unmarked one shows a running score progress layout. Commands from the activity later either
 * deliver the marked answer, which is shown once the progress layout reports completion, or scroll
 * that layout into view.
 */
package com.soldedor.gzk.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.EssayPaperAnswer;
import com.soldedor.gzk.bean.RichTextAnnotation;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.FragmentEssayAnalysisBinding;

import java.util.ArrayList;
import java.util.List;

public class EssayAnalysisFragment extends BaseFragment {
    private FragmentEssayAnalysisBinding binding;

    public static EssayAnalysisFragment newInstance(EssayPaper.Question question, EssayPaperAnswer.Answer answer) {
        Bundle bundle = new Bundle();
        // Both objects go into the arguments as Parcelables so they survive fragment re-creation;
        // answer may be null.
        bundle.putParcelable("question", question);
        bundle.putParcelable("answer", answer);

        EssayAnalysisFragment fragment = new EssayAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEssayAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the views are left as they were inflated.
        if (arguments == null) {
            return;
        }

        EssayPaper.Question question = arguments.getParcelable("question");
        EssayPaperAnswer.Answer answer = arguments.getParcelable("answer");
        binding.tvQuestion.setContent(question.stem);
        binding.tvStandAnswer.setContent(question.reference);
        // With no answer there is nothing to score, so the user's answer and all score sections
        // are hidden.
        if (answer == null) {
            binding.lvMyAnswer.setVisibility(View.GONE);
            binding.essayScoreProgressLayout.setVisibility(View.GONE);
            binding.lvScore.setVisibility(View.GONE);
            return;
        }

        binding.tvMyAnswer.setContent(answer.answer);
        // A question worth zero points shows the user's answer text but no score.
        if (answer.question_score == 0) {
            binding.essayScoreProgressLayout.setVisibility(View.GONE);
            binding.lvScore.setVisibility(View.GONE);
        } else {
            // When is_mark is 1 the score is shown at once; with any other value the progress
            // layout runs until onReceiveActivityCmd delivers the result.
            if (answer.is_mark == 1) {
                bindPoints(answer);
            } else {
                binding.lvScore.setVisibility(View.GONE);
                binding.essayScoreProgressLayout.setVisibility(View.VISIBLE);
                binding.essayScoreProgressLayout.start();
            }
        }
    }

    /**
     * Shows the score text and comments, and marks each scoring point inside the user's answer
     * text.
     */
    private void bindPoints(EssayPaperAnswer.Answer answer) {
        binding.lvScore.setVisibility(View.VISIBLE);
        binding.essayScoreProgressLayout.setVisibility(View.GONE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(Utils.formatNumber(answer.score))
                .append("分");
        // The 24dp size covers only the earned part, for example "7.5分" in "7.5分/10分" when
        // formatNumber yields "7.5". The exclusive flags keep the "/10分" appended afterwards at
        // normal size.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(24, true), 0, spannableStringBuilder.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("/")
                .append(String.valueOf(answer.question_score))
                .append("分");
        binding.tvScore.setText(spannableStringBuilder);

        // The comments view is hidden when the comments are null or empty.
        boolean isEmptyComments = TextUtils.isEmpty(answer.comments);
        binding.tvComments.setVisibility(isEmptyComments ? View.GONE : View.VISIBLE);
        if (!isEmptyComments)
            binding.tvComments.setText(answer.comments);

        if (answer.points != null && answer.points.size() != 0) {
            List<RichTextAnnotation> annotations = new ArrayList<>();

            for (EssayPaperAnswer.Answer.Point point : answer.points) {
                // Points that earned nothing get no annotation.
                if (point.score <= 0.0f) {
                    continue;
                }

                // 找到 user_point 在 answer.answer 中的起始位置
                int start = answer.answer.indexOf(point.user_point);
                // Only the first occurrence is marked, and a point whose text is not found in the
                // answer is skipped.
                if (start < 0) continue;
                // end is the inclusive index of the last matched character: "cd" in "abcdef" gives
                // start 2 and end 3.
                int end = start + point.user_point.length() - 1;

                // 创建 RichTextAnnotation 并添加到列表
                annotations.add(new RichTextAnnotation(start, end, Utils.formatNumber(point.score) + "分"));
            }

            // 设置 tvMyAnswer 的标注
            binding.tvMyAnswer.setTextAnnotations(annotations);
        }
    }

    private void makeEssayScoreLayoutVisible() {
        // Scrolls the root until the top of the progress layout is reached.
        binding.getRoot().smoothScrollTo(0, binding.essayScoreProgressLayout.getTop());
    }

    @Override
    public void onReceiveActivityCmd(String cmd, Bundle data) {
        super.onReceiveActivityCmd(cmd, data);

        if (TextUtils.equals(cmd, "answer")) {
            // The marked answer is read from the "data" key. bindPoints runs only when the
            // progress layout calls back, and then redraws the score, comments and annotations
            // from this answer.
            EssayPaperAnswer.Answer answer = data.getParcelable("data");

            binding.essayScoreProgressLayout.onGetResult(() -> {
                ToastUtils.toast(requireContext(), "答题评分已完成");
                bindPoints(answer);
            });
        } else if (TextUtils.equals(cmd, "make_essay_score_visible")) {
            makeEssayScoreLayoutVisible();
        }
    }
}
