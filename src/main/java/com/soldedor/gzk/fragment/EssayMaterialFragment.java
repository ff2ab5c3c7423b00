/*
 * Shows a piece of essay material under the fixed title "材料" and passes text the user picks for
 * reference up to the hosting activity. The material arrives through newInstance's arguments and
 * is read in onViewCreated. Each callback from the content view sends a "ref_answer" command whose
 * bundle carries that text under "text".
 */
package com.soldedor.gzk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.sac.module.databinding.FragmentEssayQuestionBinding;

public class EssayMaterialFragment extends BaseFragment {

    private FragmentEssayQuestionBinding binding;

    public static EssayMaterialFragment newInstance(String material) {
        Bundle args = new Bundle();
        args.putString("material", material);
        EssayMaterialFragment fragment = new EssayMaterialFragment();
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
        // Without arguments the content stays empty and no reference callback is attached.
        if (args == null) return;
        String material = args.getString("material");
        binding.tvTitle.setText("材料");
        binding.tvContent.setContent(material);
        binding.tvContent.addRefCallback((text) -> {
            Bundle data = new Bundle();
            data.putString("text", text);
            sendCmd2Activity("ref_answer", data);
        });
    }
}
