/*
 * Bottom-sheet answer card that shows one numbered cell per entry of statusList in a five-column
 * grid. Each cell's fill, text color and optional outline come from its status value. Tapping a
 * cell dismisses the dialog and passes the zero-based position to Callback.onSelectCard; tapping
 * dismissView only dismisses. show() makes the window full width and content height, anchors it to
 * the bottom and applies the CommonBottomDialogAnim window animation.
 */
package com.soldedor.gzk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogGzkEssaySubjectiveCardBinding;
import com.soldedor.sac.view.GridCenterDecoration;

import java.util.List;
import java.util.Objects;

public class GzkEssaySubjectiveCardDialog extends Dialog {

    public GzkEssaySubjectiveCardDialog(@NonNull Context context,
                                        List<Integer> statusList,
                                        Callback callback) {
        super(context);

        DialogGzkEssaySubjectiveCardBinding binding = DialogGzkEssaySubjectiveCardBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.getRoot().setBackground(ShapeUtils.createFillShape("#FFFFFF", new float[]{26, 26, 0, 0}));
        binding.topView.setBackground(ShapeUtils.createFillShape("#FFE5E5E5", 3));

        // Five cells per row; for example, 12 statuses give rows of 5, 5 and 2.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerView.addItemDecoration(new GridCenterDecoration(Utils.dp2px(getContext(), 20), null));
        // The dialog is dismissed before the callback runs. position is the list index, so the
        // cell labelled n reports n - 1.
        MyAdapter adapter = new MyAdapter(statusList, (adapter1, view, position) -> {
            GzkEssaySubjectiveCardDialog.this.dismiss();
            callback.onSelectCard(position);
        });
        binding.recyclerView.setAdapter(adapter);

        binding.dismissView.setOnClickListener(v -> GzkEssaySubjectiveCardDialog.this.dismiss());
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            //去除背景默认的padding
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.CommonBottomDialogAnim);
        }
    }

    public interface Callback {

        void onSelectCard(int position);
    }


    /**
     * Binds Integer statuses to numbered cells. The label comes from the position, not from the
     * status value.
     */
    private static class MyAdapter extends BaseQuickAdapter<Integer, QuickViewHolder> {

        public MyAdapter(List<Integer> list, OnItemClickListener onItemClickListener) {
            // A null list throws NullPointerException here, at construction.
            super(Objects.requireNonNull(list));

            setOnItemClickListener(onItemClickListener);
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_gzk_essay_subjective_card, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, Integer item) {
            int textColor = 0;
            GradientDrawable bgDrawable = null;

            // Statuses 0 and 2 share the light fill with grey text, and 1 and 3 share the black
            // fill with white text. Any other value keeps text color 0, which is fully
            // transparent, and sets no background.
            Integer status = getItem(position);
            if (status == 0 || status == 2) {
                textColor = Color.parseColor("#FF7E7E7E");
                bgDrawable = ShapeUtils.createFillShape("#FFF0F0F2", 6);
            } else if (status == 1 || status == 3) {
                textColor = Color.parseColor("#FFFFFFFF");
                bgDrawable = ShapeUtils.createFillShape("#FF000000", 6);
            }

            TextView textView = holder.getView(R.id.textView);
            // One-based label: position 0 shows "1".
            textView.setText(String.valueOf(position + 1));
            textView.setTextColor(textColor);
            textView.setBackground(bgDrawable);

            View strokeView = holder.getView(R.id.strokeView);
            GradientDrawable strokeDrawable = null;
            // Only statuses 0 and 1 skip the outline, so 2, 3 and any other value get it. For
            // example, status 3 shows the black fill plus the outline.
            if (status != 0 && status != 1) {
                strokeDrawable = ShapeUtils.createStrokeShape("#FF179E7E", Utils.dp2px(getContext(), 2), 6);
            }
            // Passing null clears any outline left on a recycled holder.
            strokeView.setBackground(strokeDrawable);
        }
    }
}
