/*
 * Displays a piece of essay material in a rich text view and highlights marked ranges of it.
 * newInstance stores the material text and a JSON list of marks in the argument Bundle.
 * onViewCreated reads both back, sets the material as content, then parses any marks and adds one
 * background per mark over that content.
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

import com.soldedor.gzk.bean.Mark;
import com.soldedor.gzk.bean.RichTextBackground;
import com.soldedor.sac.module.databinding.FragmentEssaySubjectiveAnalysisMaterialBinding;
import com.soldedor.sac.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class EssaySubAnalysisMaterialFragment extends BaseFragment {
    private String material;
    private String client_mark;

    private FragmentEssaySubjectiveAnalysisMaterialBinding binding;

    public static EssaySubAnalysisMaterialFragment newInstance(String material, String client_mark) {
        Bundle bundle = new Bundle();
        bundle.putString("material", material);
        bundle.putString("client_mark", client_mark);
        EssaySubAnalysisMaterialFragment fragment = new EssaySubAnalysisMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false only when no argument Bundle exists; a missing key just leaves the matching
     * field null.
     */
    private boolean getArgs() {
        Bundle bundle = getArguments();
        if (null == bundle) return false;
        material = bundle.getString("material");
        client_mark = bundle.getString("client_mark");
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because bindMarks reaches the same rich text view after
        // creation.
        binding = FragmentEssaySubjectiveAnalysisMaterialBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the view stays empty and no marks are parsed.
        if (!getArgs()) return;
        //材料内容
        binding.tvContent.setContent(material);
        //标记材料
        if (!TextUtils.isEmpty(client_mark)) {
            // Marks are applied only after setContent, so their start and end offsets refer to the
            // material just shown.
            bindMarks();
        }
    }

    private void bindMarks() {
        //标记材料
        List<Mark> marks = GsonUtil.jsonToArray(client_mark, Mark.class);
        // An empty JSON array gives a zero-size list, and nothing is added to the view.
        if (0 == marks.size()) return;

        List<RichTextBackground> backgrounds = new ArrayList<>();
        for (Mark mark : marks) {
            // Each mark becomes one background built from its start, end and color, Color.WHITE,
            // and a style chosen by RichTextBackground.getStyle from the mark's type.
            backgrounds.add(new RichTextBackground(mark.start(), mark.end(), mark.color(), Color.WHITE, RichTextBackground.getStyle(mark.type)));
        }
        // All backgrounds go to the view in one call once the loop is done.
        binding.tvContent.addBackgrounds(backgrounds);
    }
}
