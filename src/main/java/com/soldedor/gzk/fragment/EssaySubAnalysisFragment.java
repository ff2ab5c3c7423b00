/*
 * Shows the analysis of one answered essay question and lets the user flip between a
 * question-and-answer view and a material view, with redo and next-step buttons below. The
 * arguments are read once in onViewCreated. switchFragment then adds or toggles the two child
 * fragments, updates the switch label and recolours the toolbar of the host
 * EssaySubjectiveQActivity. On any question but the last, the next button asks the activity for
 * the next question. On the last, it opens the following module resource when there is one and
 * finishes the activity, and redo goes through a confirm dialog to the parent EssaySubFragment.
 */
package com.soldedor.gzk.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.soldedor.gzk.activity.EssaySubjectiveQActivity;
import com.soldedor.gzk.activity.GzkModuleActivity;
import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.EssayPaperAnswer;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.dialog.CommonSymmetryDescDialog;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.FragmentEssaySubjectiveAnalysisBinding;

public class EssaySubAnalysisFragment extends BaseFragment {

    private FragmentEssaySubjectiveAnalysisBinding binding;
    /**
     * Both children are non-null after the first switchFragment call, which the switch click
     * relies on.
     */
    private EssaySubAnalysisItemFragment itemFragment;
    private EssaySubAnalysisMaterialFragment materialFragment;

    private EssayPaper.Question question;
    private String material;
    private EssayPaperAnswer.Answer answer;
    private int mResourceId;
    private boolean isLast;
    private boolean isSingle;
    /**
     * Set only on the last question when GzkModuleActivity reports a following resource; otherwise
     * it stays null and the next click only finishes the activity.
     */
    private GzkModuleBean.Node.Resource nextResource;

    public static EssaySubAnalysisFragment newInstance(int resourceId, EssayPaper.Question question, String material, EssayPaperAnswer.Answer answer, boolean isLast, boolean isSingle) {
        Bundle args = new Bundle();
        args.putInt("resourceId", resourceId);
        args.putParcelable("question", question);
        args.putString("material", material);
        args.putParcelable("answer", answer);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isSingle", isSingle);

        EssaySubAnalysisFragment fragment = new EssaySubAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean getArgs() {
        Bundle args = getArguments();
        if (args == null) return false;
        // A missing resourceId reads as 0.
        mResourceId = args.getInt("resourceId", 0);
        question = args.getParcelable("question");
        answer = args.getParcelable("answer");
        material = args.getString("material");
        isLast = args.getBoolean("isLast");
        isSingle = args.getBoolean("isSingle");
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEssaySubjectiveAnalysisBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!getArgs()) return;
        // When isSingle is true the redo and next buttons are hidden.
        binding.bottomContainer.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        // The question-and-answer child is the first view shown.
        switchFragment(false);
        initBottomButtons(isLast);
        // If the item view is visible the tap shows the material, and the other way round.
        binding.lvSwitch.setOnClickListener(v -> switchFragment(itemFragment.isVisible()));
    }

    /**
     * The first call adds both children in one transaction. Later calls only show one and hide the
     * other, and the fields and tags keep them from being added twice.
     */
    private void switchFragment(boolean showMaterial) {
        FragmentTransaction t = getChildFragmentManager().beginTransaction();

        if (itemFragment == null) itemFragment = (EssaySubAnalysisItemFragment) getChildFragmentManager().findFragmentByTag("item");
        if (itemFragment == null) {
            itemFragment = EssaySubAnalysisItemFragment.newInstance(question, answer);
            t.add(R.id.fragmentContainerView, itemFragment, "item");
        }

        if (materialFragment == null) materialFragment = (EssaySubAnalysisMaterialFragment) getChildFragmentManager().findFragmentByTag("material");
        if (materialFragment == null) {
            // Besides the material, the material view also receives answer.client_mark.
            materialFragment = EssaySubAnalysisMaterialFragment.newInstance(material, answer.client_mark);
            t.add(R.id.fragmentContainerView, materialFragment, "material");
        }
        t.show(showMaterial ? materialFragment : itemFragment);
        t.hide(showMaterial ? itemFragment : materialFragment);

        t.commit();

        // The label names the view that a tap would switch to, so it reads "问题" while the material
        // shows.
        binding.tvSwitch.setText(showMaterial ? "问题" : "材料");

        ((EssaySubjectiveQActivity) requireActivity()).setToolbarColor(Color.parseColor(showMaterial ? "#F0F0F2" : "#FFFFFF"));

    }

    private void initBottomButtons(boolean isLast) {
        binding.redoBtn.setBackground(ShapeUtils.createStrokeShape("#FF000000", 6));
        binding.redoBtn.setOnClickListener(v -> showRedoDialog());

        // Before the last question the button reads "下一题"; on the last one it defaults to "返回列表"
        // and takes the next resource's text when one exists.
        if (!isLast) {
            binding.nextBtn.setText("下一题");
            binding.nextBtn.setBackgroundResource(R.drawable.black_button_bg);
        } else {
            binding.nextBtn.setBackground(ShapeUtils.createFillShape("#FF179E7E", 6));
            String text = "返回列表";
            if (!GzkModuleActivity.isLastResource(mResourceId)) {
                nextResource = GzkModuleActivity.getNextResource(mResourceId);
                if (nextResource != null) text = GzkModuleActivity.getNextResourceText(nextResource);
            }

            binding.nextBtn.setText(text);
        }

        binding.nextBtn.setOnClickListener(v -> {
            if (!isLast) {
                onClickNext();
                return;
            }

            // A next resource of type "course_ware" is not opened; in every last-question case the
            // activity then finishes.
            if (nextResource != null && !TextUtils.equals(nextResource.type, "course_ware"))
                GzkModuleActivity.jumpToResource(requireContext(), nextResource);
            requireActivity().finish();

        });
    }

    /**
     * The host activity must be an EssaySubjectiveQActivity.
     */
    private void onClickNext() {
        ((EssaySubjectiveQActivity) requireActivity()).nextQuestion();
    }

    private void showRedoDialog() {
        // The gray "确定" button confirms the redo, and the green "不重做" button only closes the
        // dialog.
        new CommonSymmetryDescDialog(requireContext())
                .description("重做将覆盖之前的作答\n是否确定重做？")
                .grayButton("确定")
                .greenButton("不重做")
                .grayButtonClick(d -> {
                    d.dismiss();
                    // Redo reaches the parent only when one exists, and that parent must be an
                    // EssaySubFragment; without a parent the dialog just closes.
                    if (getParentFragment() != null)
                        ((EssaySubFragment) getParentFragment()).redo();
                })
                .greenButtonClick(Dialog::dismiss)
                .show();

    }
}
