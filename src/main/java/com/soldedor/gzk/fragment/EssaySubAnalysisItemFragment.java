/*
 * Shows the question stem, the user's answer, the reference answer and the analysis for one essay
 * question, with each text selectable for copying, plus a score area. The reference and analysis
 * sections fold and unfold from their titles. The score area appears only when the question
 * carries a score. Before marking it shows a waiting notice; after marking it shows the score, any
 * comments, and labels over the parts of the user's answer that earned points.
 */
package com.soldedor.gzk.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.EssayPaperAnswer;
import com.soldedor.gzk.bean.RichTextAnnotation;
import com.soldedor.gzk.dialog.CopyDialog;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.text.SelectAbility;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.FragmentEssaySubjectiveAnalysisItemBinding;

import java.util.ArrayList;
import java.util.List;

public class EssaySubAnalysisItemFragment extends BaseFragment {

    private FragmentEssaySubjectiveAnalysisItemBinding binding;
    private EssayPaper.Question question;
    private EssayPaperAnswer.Answer answer;

    public static EssaySubAnalysisItemFragment newInstance(EssayPaper.Question question, EssayPaperAnswer.Answer answer) {
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        args.putParcelable("answer", answer);
        EssaySubAnalysisItemFragment fragment = new EssaySubAnalysisItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean getArgs() {
        Bundle args = getArguments();
        if (args == null) return false;
        question = args.getParcelable("question");
        answer = args.getParcelable("answer");
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEssaySubjectiveAnalysisItemBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing is bound.
        if (!getArgs()) return;

        binding.questionText.setContent(question.stem);
        binding.myAnswerText.setContent(answer.answer);
        binding.standText.setContent(question.reference);
        binding.analysisText.setContent(question.analysis);

        // collapsed is true when the text is currently visible, so the tap hides it and shows the
        // expand icon; a second tap reverses both.
        binding.standTitle.setOnClickListener(v -> {
            boolean collapsed = binding.standText.getVisibility() == View.VISIBLE;
            binding.standIcon.setImageResource(collapsed ? R.mipmap.ic_gzk_expand : R.mipmap.ic_gzk_collaspe);
            binding.standText.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        });

        binding.analysisTitle.setOnClickListener(v -> {
            boolean collapsed = binding.analysisText.getVisibility() == View.VISIBLE;
            binding.analysisIcon.setImageResource(collapsed ? R.mipmap.ic_gzk_expand : R.mipmap.ic_gzk_collaspe);
            binding.analysisText.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        });

        // Each text view gets its own SelectAbility and its own copy dialog.
        initCopy(binding.questionText);
        initCopy(binding.myAnswerText);
        initCopy(binding.standText);
        initCopy(binding.analysisText);

        // A question_score of 0 leaves both score views in their layout state and skips the point
        // labels.
        if (answer.question_score == 0) return;

        // Any is_mark other than 1 counts as not yet marked and shows the waiting placeholder.
        if (answer.is_mark != 1) {
            binding.scorePlaceholder.setVisibility(View.VISIBLE);
            binding.scorePlaceholder.setBackground(ShapeUtils.createStrokeShape("#FFB2B2B2", 6));
            binding.holderPlaceText.setText(getScoreHolderText());
        } else {
            binding.myScoreContainer.setVisibility(View.VISIBLE);
            binding.myScoreText.setText(getScoreText(answer.score, answer.question_score));
            binding.myScoreContainer.setBackground(ShapeUtils.createShape("#FFFAFBFF", new float[]{8.0F, 8.0F, 8.0F, 8.0F}, AppExtensionKt.dp(1), "#FFDCDCDC"));
            // Comments are shown, and made copyable, only when non-empty.
            boolean emptyPoint = TextUtils.isEmpty(answer.comments);
            binding.scorePointText.setVisibility(emptyPoint ? View.GONE : View.VISIBLE);
            if (!emptyPoint) {
                binding.scorePointText.setContent(answer.comments);
                initCopy(binding.scorePointText);
            }

            // 答案得分点标记
            if (answer.points == null || answer.points.size() == 0) return;
            // Only points with a positive score whose user_point occurs in the answer are
            // labelled, at the first occurrence, with an inclusive end. For answer "abcdef" and
            // user_point "cd", start is 2 and end is 3, labelled with formatNumber(score) followed
            // by "分".
            List<RichTextAnnotation> annotations = new ArrayList<>();
            for (EssayPaperAnswer.Answer.Point p : answer.points) {
                if (p.score <= 0) continue;
                int start = answer.answer.indexOf(p.user_point);
                if (start < 0) continue;
                int end = start + p.user_point.length() - 1;
                annotations.add(new RichTextAnnotation(start, end, Utils.formatNumber(p.score) + "分"));
            }
            binding.myAnswerText.setTextAnnotations(annotations);
        }
    }

    /**
     * Builds "预计1分钟后完成评分" and colours "1分钟", characters 2 to 5, dark green.
     */
    private SpannableStringBuilder getScoreHolderText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("预计");
        int start = ssb.length();
        ssb.append("1分钟");
        int end = ssb.length();
        ssb.append("后完成评分");

        ssb.setSpan(new ForegroundColorSpan(Utils.getColor(requireContext(), R.color.common_dark_green)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * For score 8.5 and qScore 10 the text is "8.5分/10分". The first four characters, "8.5分", are
     * set to 24 dp, and "/10分" keeps the view's size. A whole score such as 8 prints as "8.0"
     * because score is a float.
     */
    private SpannableStringBuilder getScoreText(float score, int qScore) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(String.valueOf(score)).append("分");
        int start = ssb.length();
        ssb.append("/").append(String.valueOf(qScore)).append("分");
        ssb.setSpan(new AbsoluteSizeSpan(24, true), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The callback keeps the latest CopyDialog so that a cancelled selection can close it; apply
     * runs only after the callback is set.
     */
    private void initCopy(RichTextView textView) {
        SelectAbility selectAbility = SelectAbility.with(textView)
                .selectAll()
                .bgColor("#FFEEF7FF");
        selectAbility.selectCallback(new SelectAbility.OnSelectCallback() {
            private CopyDialog copyDialog;

            @Override
            public void onSelectedText(int startPos, int endPos) {
                // Each selection opens a new dialog for that range, and the dialog's copy action
                // runs onClickCopy.
                copyDialog = new CopyDialog(requireContext(), textView, startPos, endPos, () -> onClickCopy(startPos, endPos, textView, selectAbility));
                copyDialog.show();
            }

            @Override
            public void onCancelSelect() {
                if (copyDialog != null) copyDialog.dismiss();
            }
        });
        selectAbility.apply();
    }

    /**
     * Shows the confirmation toast and calls handleDefaultState(true) on this view's
     * SelectAbility.
     */
    private void onClickCopy(int start, int end, RichTextView textView, SelectAbility selectAbility) {
        ToastUtils.toast(getContext(), "复制成功");
        selectAbility.handleDefaultState(true);
    }

}
