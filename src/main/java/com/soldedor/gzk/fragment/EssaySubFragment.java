/*
 * Hosts one essay subjective question and swaps a child fragment into fragmentContainerView
 * according to whether it has been answered. State comes either from the argument Bundle on view
 * creation or from reset, which reuses this fragment for another question. Each swap also updates
 * the toolbar of the hosting EssaySubjectiveQActivity. redo and submit only forward to that
 * activity, so the host must be an EssaySubjectiveQActivity or the casts throw ClassCastException.
 */
package com.soldedor.gzk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.soldedor.gzk.activity.EssaySubjectiveQActivity;
import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.EssayPaperAnswer;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.FragmentEssaySubjectiveBinding;

public class EssaySubFragment extends BaseFragment {
    private int mResourceId;
    private int mExamId;
    private int mPaperId;
    private EssayPaper.Question question;
    private String material;
    private EssayPaperAnswer.Answer answer;
    /**
     * isLast and isSingle are passed only to the analysis child and are not read here otherwise.
     */
    private boolean isLast;
    private boolean isSingle;

    public static EssaySubFragment newInstance(
            int mResourceId, int mExamId, int mPaperId,
            EssayPaper.Question question, String material,
            EssayPaperAnswer.Answer answer, boolean isLast, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", mResourceId);
        bundle.putInt("examId", mExamId);
        bundle.putInt("paperId", mPaperId);
        bundle.putParcelable("question", question);
        bundle.putString("material", material);
        bundle.putParcelable("answer", answer);
        bundle.putBoolean("isLast", isLast);
        bundle.putBoolean("isSingle", isSingle);
        EssaySubFragment fragment = new EssaySubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies every argument into the fields; returns false only when the Bundle itself is absent.
     */
    private boolean getArgs() {
        Bundle bundle = getArguments();
        if (null == bundle) return false;
        mResourceId = bundle.getInt("resourceId");
        mExamId = bundle.getInt("examId");
        mPaperId = bundle.getInt("paperId");
        question = bundle.getParcelable("question");
        answer = bundle.getParcelable("answer");
        material = bundle.getString("material");
        isLast = bundle.getBoolean("isLast");
        isSingle = bundle.getBoolean("isSingle");
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is not kept; the child container is reached later by its id through the
        // child fragment manager.
        FragmentEssaySubjectiveBinding binding = FragmentEssaySubjectiveBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!getArgs()) return;
        // The analysis view is chosen only when an answer exists and its text is non-empty; for
        // example, a null answer or an answer of "" shows the question view.
        initView(answer != null && !TextUtils.isEmpty(answer.answer));
    }

    /**
     * mResourceId is not passed in, so the value read from the arguments stays in use. paperCardId
     * is stored as the paper id.
     */
    public void reset(int examId, int paperCardId, EssayPaper.Question data, String material, EssayPaperAnswer.Answer answerData, boolean isLast, boolean isSingle) {
        mExamId = examId;
        mPaperId = paperCardId;
        question = data;
        answer = answerData;
        this.material = material;
        this.isLast = isLast;
        this.isSingle = isSingle;
        initView(answerData != null && !TextUtils.isEmpty(answerData.answer));
    }

    /**
     * yes selects the analysis child; otherwise a question child is created with the resource id,
     * paper id, question and material.
     */
    public void initView(boolean yes) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (yes) {
            EssaySubAnalysisFragment fragment = EssaySubAnalysisFragment.newInstance(mResourceId, question, material, answer, isLast, isSingle);
            transaction.replace(R.id.fragmentContainerView, fragment);
        } else {
            // Only this branch assigns questionFragment, so after an analysis swap the field still
            // refers to the last question child created.
            questionFragment = EssaySubQuestionFragment.newInstance(mResourceId, mPaperId, question, material);
            transaction.replace(R.id.fragmentContainerView, questionFragment);
        }
        // commit schedules the replace on the child fragment manager rather than running it at
        // once.
        transaction.commit();

        EssaySubjectiveQActivity activity = (EssaySubjectiveQActivity) requireActivity();
        // The first flag is true when answered or when the question has no pdf, and the second
        // flag is the answered state. For example, an unanswered question with a pdf gives (false,
        // false).
        activity.setToolbar((yes || TextUtils.isEmpty(question.pdf)), yes);
    }

    /**
     * Stays null until a question child has been shown.
     */
    public EssaySubQuestionFragment questionFragment;

    public EssaySubQuestionFragment getQuestionFragment() {
        return questionFragment;
    }

    /**
     * Delegates to the host activity, which must be an EssaySubjectiveQActivity.
     */
    public void redo() {
        EssaySubjectiveQActivity activity = (EssaySubjectiveQActivity) requireActivity();
        activity.redo();
    }

    /**
     * Passes the written content up unchanged to the activity's submit.
     */
    public void submit(String content) {
        EssaySubjectiveQActivity activity = (EssaySubjectiveQActivity) requireActivity();
        activity.submit(content);
    }
}
