/*
 * A bottom sheet that shows an answer card: a five-column grid with one numbered cell per entry in
 * answers, where 0 marks an unanswered question. The constructor counts answered and unanswered
 * entries for the header and wires a submit button. It also builds an adapter whose cell colours
 * depend on existAnswer, analysis and each entry's value. Tapping a cell or the submit button
 * first dismisses the sheet and then reports to the optional Callback.
 */
package com.soldedor.gzk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.BottomDialog;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogObjectiveCardBinding;
import com.soldedor.sac.utils.Utils;
import com.soldedor.sac.view.GridCenterDecoration;

import java.util.List;

public class GzkAATCardDialog extends BottomDialog {

    private final DialogObjectiveCardBinding binding;
    private final Callback callback;

    public interface Callback {

        void onClickSubmit();

        /**
         * index is the zero-based adapter position, so the cell labelled "1" reports 0.
         */
        void onClickQuestion(int index);

    }

    /**
     * existAnswer picks the submit label and the cell colour scheme. analysis hides the bottom bar
     * and also affects the colours. answers is read once here and backs the adapter, and a null
     * list throws at the stream call.
     */
    public GzkAATCardDialog(Activity activity, boolean existAnswer, boolean analysis,
        List<Integer> answers, Callback callback) {
        super(activity);
        this.callback = callback;
        binding = DialogObjectiveCardBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // setOnClickListener2 takes a Kotlin function, so the Java lambda has to return null to
        // satisfy its Unit result.
        AppExtensionKt.setOnClickListener2(binding.dismissView, v -> {
            dismiss();
            return null;
        });
        binding.tvSubmit.setText(existAnswer? "提交答案" : "查看成绩单");
        binding.tvSubmit.setBackground(ShapeUtils.createFillShape("#FF3333", 20));
        binding.bottomContainer.setVisibility(analysis? View.GONE : View.VISIBLE);
        binding.tvSubmit.setOnClickListener(v -> onClickSubmit());
        // Any non-zero value counts as answered. For example, [1, 0, 2, 0, 0] gives 3 unanswered
        // and 2 completed.
        int unCompletedAnswers = (int) answers.stream().filter(i -> i == 0).count();
        int completedAnswers = answers.size() - unCompletedAnswers;
        binding.completedNum.setText("已答" + completedAnswers);
        binding.unCompletedNum.setText("未答" + unCompletedAnswers);
        // With five columns, 12 questions fill three rows, the last holding two cells.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.recyclerView.addItemDecoration(new GridCenterDecoration(24, new Rect(AppExtensionKt.dp(20),
            AppExtensionKt.dp(20), AppExtensionKt.dp(20), AppExtensionKt.dp(20))));
        BaseQuickAdapter<Integer, QuickViewHolder> adapter = new BaseQuickAdapter<Integer, QuickViewHolder>(
            answers) {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_objective_card_option, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, Integer item) {
                // The value is unboxed in every comparison below, so a null entry would throw
                // here.
                Integer answer = getItem(position);
                TextView tvCard = holder.findView(R.id.tv_card);
                if (tvCard == null) {
                    return;
                }
                // Labels are one-based, while click positions stay zero-based.
                tvCard.setText(String.valueOf(position + 1));
                tvCard.setTextColor(Color.parseColor(answer == 0? "#333333" : "#FFFFFF"));
                String backgroundColor;
                // In two cases 1 gets one fill and any other non-zero value another: existAnswer
                // together with analysis, and no existAnswer. With existAnswer but no analysis,
                // every non-zero value shares one dark fill. In every case 0 gets the light grey
                // fill.
                if (existAnswer) {
                    if (analysis) {
                        if (answer != 0) {
                            if (answer == 1){
                                backgroundColor = "#FF179E7E";
                            }else {
                                backgroundColor = "#FFF65D59";
                            }
                        } else {
                            backgroundColor = "#F2F2F2";
                        }
                    }else {
                        if (answer != 0) {
                            backgroundColor = "#333333";
                        } else {
                            backgroundColor = "#F2F2F2";
                        }
                    }
                } else {
                    if(answer != 0){
                        if (answer == 1){
                            backgroundColor = "#FF179E7E";
                        }else {
                            backgroundColor = "#FFF65D59";
                        }
                    } else {
                        backgroundColor = "#F2F2F2";
                    }
                }
                tvCard.setBackground(ShapeUtils.createFillShape(backgroundColor, 18));
            }
        };
        // The sheet is dismissed before the callback runs, and the callback may be null.
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            if (callback != null) {
                callback.onClickQuestion(position);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Submit dismisses first and then notifies, mirroring the cell-click order.
     */
    private void onClickSubmit() {
        dismiss();
        if (callback != null) {
            callback.onClickSubmit();
        }
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public int getHeight() {
        // Fixed height of 640dp, independent of how many questions the grid holds.
        return Utils.dp2px(640);
    }

    @Override
    public Drawable getBackground() {
        // This uses the ShapeUtils from the sac package with per-corner radii, not the gzk
        // ShapeUtils imported above.
        return com.soldedor.sac.utils.ShapeUtils.createFillShape("#F7F7F7", new float[]{20.0F, 20.0F, 0.0F, 0.0F});
    }

}
