/*
 * Shows one essay question's stem and its material, lets the user highlight passages of the
 * material, and keeps each highlight both on the text view and in EssayAnswerDao under this paper
 * and question. On view creation the arguments are read, stored marks are drawn as backgrounds,
 * and text selection is switched on. A finished selection or a tap on an existing highlight opens
 * an EssayDrawLinePop, and its onClickDrawLine callback adds or removes one highlight in the view
 * and in storage together. The bottom button is enabled only while at least one highlight exists,
 * and it hands the highlights to the parent EssayDLFragment as JSON.
 */
package com.soldedor.gzk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.soldedor.gzk.bean.EssayDLPaper;
import com.soldedor.gzk.bean.Mark;
import com.soldedor.gzk.bean.RichTextBackground;
import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.dialog.EssayDrawLinePop;
import com.soldedor.gzk.dialog.GzkEssayDrawLineGuideDialog;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.text.SelectAbility;
import com.soldedor.gzk.view.text.TextLayoutUtil;
import com.soldedor.sac.module.databinding.FragmentEssayDlQuestionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 主观题划线界面
 */
public class EssayDLQuestionFragment extends BaseFragment implements SelectAbility.OnSelectCallback, RichTextView.OnClickBackground, EssayDrawLinePop.Callback {

    private FragmentEssayDlQuestionBinding binding;

    private EssayDLPaper.Question question;
    private int mPaperId;
    private SelectAbility selectAbility;
    /**
     * The popup on screen, if any; onCancelSelect dismisses it before a new one replaces it, so at
     * most one stays visible.
     */
    private EssayDrawLinePop pop;

    public static EssayDLQuestionFragment newInstance(int paperId, EssayDLPaper.Question question) {
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        args.putInt("paperId", paperId);
        EssayDLQuestionFragment fragment = new EssayDLQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false when the fragment has no arguments bundle; onViewCreated then skips all setup.
     */
    private boolean getArgs() {
        Bundle args = getArguments();
        if (args == null) return false;
        question = args.getParcelable("question");
        mPaperId = args.getInt("paperId");
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEssayDlQuestionBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments question stays null, so binding, selection and marks are all skipped
        // and the screen stays blank.
        if (!getArgs()) return;

        binding.questionText.setText(question.stem);
        binding.contentText.setContentWithoutColor(question.material);
        // The click casts the parent fragment to EssayDLFragment, so this fragment must be hosted
        // as that fragment's child.
        binding.bottomBtn.setOnClickListener(v -> ((EssayDLFragment)getParentFragment()).save(getSelectTexts()));
        // The selection colour string is the same one onClickDrawLine parses for saved highlights,
        // so a pending selection and a saved highlight share a colour.
        selectAbility = SelectAbility.with(binding.contentText)
                .bgColor("#FFDFFFF4")
                .selectCallback(this);
        selectAbility.apply();
        binding.contentText.addOnClickBackground(this);
        // Marks are drawn before setSubmitEnable, so the button state reflects highlights restored
        // from storage.
        bindMarks();
        setSubmitEnable();
        // The guide dialog opens about two seconds after view creation; showGuide checks
        // getContext because the fragment may be detached by then.
        binding.getRoot().postDelayed(this::showGuide, 2050);

    }

    private void bindMarks() {
        List<Mark> marks = getMarks();

        // A null or empty result leaves the view without backgrounds.
        if (marks == null || marks.size() == 0) return;

        List<RichTextBackground> backgrounds = new ArrayList<>();
        for (Mark mark : marks) {
            backgrounds.add(new RichTextBackground(mark.start(), mark.end(), mark.color(), RichTextBackground.getStyle(mark.type)));
        }
        binding.contentText.addBackgrounds(backgrounds);
    }

    private List<Mark> getMarks() {
        EssayAnswerDao dao = new EssayAnswerDao();
        // The third argument 3 is the same constant that saveMark and deleteMark receive, so marks
        // written there are the ones read back here.
        List<Mark> marks = dao.getMarks(mPaperId, question.id, 3);
        dao.close();
        return marks;
    }

    private void setSubmitEnable() {
        List<RichTextBackground> backgrounds = binding.contentText.getBackgrounds();
        boolean enabled = backgrounds != null && backgrounds.size() > 0;
        binding.bottomBtn.setEnabled(enabled);
    }

    private void showGuide() {
        if (getContext() == null) return;
        new GzkEssayDrawLineGuideDialog(requireContext()).show();
    }

    private String getSelectTexts() {
        List<RichTextBackground> backgrounds = binding.contentText.getBackgrounds();

        JsonArray jsonArray = new JsonArray();
        // With no highlights the result is the empty JSON array "[]".
        if (backgrounds == null || backgrounds.size() == 0) return jsonArray.toString();

        for (RichTextBackground background : backgrounds) {
            JsonArray temp = new JsonArray();
            temp.add(background.startPosition);
            // Each highlight becomes a pair of start and length; a background from 10 to 25 is
            // written as [10,15].
            temp.add(background.endPosition - background.startPosition);
            jsonArray.add(temp);
        }
        return jsonArray.toString();
    }


    @Override
    public void onSelectedText(int startPos, int endPos) {
        // calcPopPosition writes the popup's x and y into xy[0] and xy[1] for an 84 by 74 dp
        // popup, and returns the flag passed to the popup as up.
        float[] xy = new float[3];
        int width = Utils.dp2px(requireContext(), 84);
        int height = Utils.dp2px(requireContext(), 74);
        boolean up = TextLayoutUtil.calcPopPosition(requireContext(), binding.contentText, width, height, startPos, endPos, xy);
        // Any earlier popup is dismissed first, so only the new one remains.
        onCancelSelect();
        // Passes false here, where onClickBackground passes true for a highlight that already
        // exists.
        pop = new EssayDrawLinePop(requireContext(), false, up, startPos, endPos, this);
        pop.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, (int) xy[0], (int) xy[1]);
    }

    @Override
    public void onCancelSelect() {
        if (pop != null) pop.dismiss();
    }

    @Override
    public void onClickDrawLine(boolean cancel, int startPos, int endPos) {
        EssayAnswerDao dao = new EssayAnswerDao();
        // With cancel the highlight is removed from the view and the stored mark with the same
        // paper, question and range is deleted; otherwise the view and storage each get a new one.
        if (cancel) {
            binding.contentText.removeBackground(startPos, endPos);
            dao.deleteMark(mPaperId, question.id, 3, startPos, endPos);
        } else {
            int color = Color.parseColor("#FFDFFFF4");
            RichTextBackground background = new RichTextBackground(startPos, endPos, color, RichTextBackground.Style.BG);
            binding.contentText.addBackground(background);
            // The selection is cleared once it has become a highlight.
            selectAbility.reset();
            dao.saveMark(mPaperId, question.id, new Mark(3, startPos, endPos, color, RichTextBackground.getType(RichTextBackground.Style.BG)));

        }

        dao.close();

        // The submit button is refreshed after each add or remove.
        setSubmitEnable();
    }

    @Override
    public void onClickBackground(RichTextBackground bg) {
        float[] xy = new float[3];
        int width = Utils.dp2px(requireContext(), 84);
        int height = Utils.dp2px(requireContext(), 74);
        boolean up = TextLayoutUtil.calcPopPosition(requireContext(), binding.contentText, width, height, bg.startPosition, bg.endPosition, xy);
        onCancelSelect();
        pop = new EssayDrawLinePop(requireContext(), true, up, bg.startPosition, bg.endPosition, this);
        pop.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, (int) xy[0], (int) xy[1]);
    }
}
