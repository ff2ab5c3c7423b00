/*
 * Shows one essay question's stem under the fixed title "问题", using the same layout as
 * EssayMaterialFragment. The question arrives through newInstance's arguments. Text that the
 * content view reports for reference is forwarded to the activity as a "ref_answer" command, with
 * the text under "text".
 */
package com.soldedor.gzk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.sac.module.databinding.FragmentEssayQuestionBinding;

public class EssayQuestionFragment extends BaseFragment {

    private FragmentEssayQuestionBinding binding;

    public static EssayQuestionFragment newInstance(EssayPaper.Question question) {
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        EssayQuestionFragment fragment = new EssayQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEssayQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        // newInstance always stores a question under this key, and stem is read from it without a
        // null check.
        EssayPaper.Question question = args.getParcelable("question");
        binding.tvTitle.setText("问题");
        binding.tvContent.setContent(question.stem);
        binding.tvContent.addRefCallback((text) -> {
            Bundle data = new Bundle();
            data.putString("text", text);
            sendCmd2Activity("ref_answer", data);
        });
    }
}
