/*
 * Holds one question and shows one of two child fragments in a container: the question fragment
 * while no answer exists, or the analysis fragment once one does. The arguments are read in
 * onViewCreated before the first child is picked, and showAnswer swaps in the analysis after
 * submission. Saving is passed to the host activity, which must be EssayDLQActivity.
 */
package com.soldedor.gzk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.soldedor.gzk.activity.EssayDLQActivity;
import com.soldedor.gzk.bean.EssayDLAnswers;
import com.soldedor.gzk.bean.EssayDLPaper;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.FragmentContainerViewBinding;

public class EssayDLFragment extends BaseFragment {
    private EssayDLPaper.Question question;
    private EssayDLAnswers.Answer answer;
    private boolean isLast;
    private int mPaperId;
    private int mResourceId;

    public static EssayDLFragment newInstance(int resourceId, int paperId, EssayDLPaper.Question question, EssayDLAnswers.Answer answer, boolean isLast) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("question", question);
        bundle.putParcelable("answer", answer);
        bundle.putBoolean("isLast", isLast);
        bundle.putInt("paperId", paperId);
        bundle.putInt("resourceId", resourceId);
        EssayDLFragment fragment = new EssayDLFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false only when no arguments were set; the child is then never attached.
     */
    private boolean getArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return false;
        }
        question = bundle.getParcelable("question");
        answer = bundle.getParcelable("answer");
        isLast = bundle.getBoolean("isLast");
        mPaperId = bundle.getInt("paperId");
        mResourceId = bundle.getInt("resourceId");
        answer = bundle.getParcelable("answer");
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentContainerViewBinding.inflate(inflater).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!getArgs()) {
            return;
        }
        bindView();
    }

    /**
     * replace discards any previous child, so calling this again after showAnswer swaps the
     * question view for the analysis.
     */
    private void bindView() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (answer == null) {
            EssayDLQuestionFragment fragment = EssayDLQuestionFragment.newInstance(mPaperId, question);
            transaction.replace(R.id.fragmentContainerView, fragment);
        } else {
            EssayDLAnalysisFragment fragment = EssayDLAnalysisFragment.newInstance(mResourceId, mPaperId, question, answer, isLast);
            transaction.replace(R.id.fragmentContainerView, fragment);
        }

        transaction.commit();
    }

    public void showAnswer(EssayDLAnswers.Answer answer) {
        this.answer = answer;
        bindView();
    }

    /**
     * Needs the question to have been read from the arguments; the answer is stored under that
     * question's id.
     */
    public void save(String answer) {
        ((EssayDLQActivity) requireActivity()).save(question.id, answer);
    }
}
