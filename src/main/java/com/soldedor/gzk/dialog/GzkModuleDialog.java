/*
 * Full-screen transparent popup that shows a node's title and its resources in a list inside a
 * bubble view whose arrow points at an anchor rectangle. show(Activity) adds the popup with the
 * bubble invisible. After layout, it places the bubble below the anchor when there is room and
 * above it otherwise, reveals it and plays a short bounce. A click on the root view dismisses the
 * popup. A click on a resource row passes this popup and the resource to OnClickListener without
 * dismissing.
 */
package com.soldedor.gzk.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogGzkModuleBinding;

import java.util.List;

public class GzkModuleDialog extends PopupWindow {

    private final Context context;
    /**
     * Anchor bounds whose top and bottom become the bubble's top margin directly, so they have to
     * be in the same coordinates as the popup root.
     */
    private final Rect rect;

    private final DialogGzkModuleBinding binding;

    public GzkModuleDialog(Context context, GzkModuleBean.Node node, Rect rect, OnClickListener listener) {
        super(context);

        this.rect = rect;
        this.context = context;

        // With MATCH_PARENT width and height the popup covers the whole window, and the
        // transparent background keeps the content behind it visible.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        binding = DialogGzkModuleBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        bindData(node, binding, listener);

        binding.getRoot().setOnClickListener(v -> dismiss());
    }

    private void bindData(GzkModuleBean.Node node, DialogGzkModuleBinding binding, OnClickListener listener) {

        binding.tvTitle.setText(node.name);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyAdapter adapter = new MyAdapter(this, node.resource, listener);
        binding.recyclerView.setAdapter(adapter);
    }

    public void show(Activity activity) {
        // Does nothing when the activity is finishing.
        if (activity.isFinishing()) return;

        // Keeps the bubble invisible until it is positioned, so it is not drawn at its default
        // layout spot.
        binding.triangleRoundRectView.setAlpha(0);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

        // post runs after the popup's first layout, when the measured sizes read by layoutDialog
        // are available.
        binding.triangleRoundRectView.post(() -> {
            layoutDialog();

            binding.triangleRoundRectView.setAlpha(1);
            startAnimator();
        });
    }


    /**
     * Computes the bubble's margins and arrow position from the anchor rect and the measured
     * sizes; it has to run after measurement.
     */
    private void layoutDialog() {

        //三角形的高度
        int measuredHeight = binding.triangleRoundRectView.getMeasuredHeight();
        //三角形居上还是居下（即布局居上还是居下）
        boolean topOrBottom = Utils.getScreenHeight(context) - rect.bottom - Utils.getNavigationHeight(context) - Utils.getStatusBarHeight(context) > measuredHeight;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.triangleRoundRectView.getLayoutParams();

        //以View的顶部为基准
        layoutParams.topMargin = topOrBottom ? rect.bottom : rect.top - measuredHeight;

        //三角形的中心点水平居中
        layoutParams.leftMargin = (binding.getRoot().getMeasuredWidth() - binding.triangleRoundRectView.getMeasuredWidth()) / 2;

        //三角形箭头的水平居中位置
        int x = rect.centerX() - layoutParams.leftMargin;

        binding.triangleRoundRectView.setLayoutParams(layoutParams);

        // Passes the side and the arrow offset to the bubble view to shape its arrow.
        binding.triangleRoundRectView.calc(topOrBottom, x);
    }

    private void startAnimator() {
        //动画缩放
        ValueAnimator animator = ValueAnimator.ofInt(0, Utils.dp2px(context, 20), Integer.valueOf(0), Integer.valueOf(Utils.dp2px(context, 20) / 2), Integer.valueOf(0));
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();

            int width = binding.triangleRoundRectView.getMeasuredWidth();
            int height = binding.triangleRoundRectView.getMeasuredHeight();
            // Scale is (size + value) / size; for example, a 400 px wide bubble at value 60 is
            // scaled to 1.15.
            binding.triangleRoundRectView.setScaleX((width + value) * 1f / width);
            binding.triangleRoundRectView.setScaleY((height + value) * 1f / height);

        });
        animator.start();
    }

    private static class MyAdapter extends BaseQuickAdapter<GzkModuleBean.Node.Resource, QuickViewHolder> {

        public MyAdapter(GzkModuleDialog dialog, List<GzkModuleBean.Node.Resource> list, OnClickListener listener) {
            super(list);

            // Only clicks on the rv_container child are reported, with this popup so the listener
            // can dismiss it.
            addOnItemChildClickListener(R.id.rv_container, (adapter, view, position) -> listener.onClick(dialog, getItem(position)));
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_dialog_gzk_module, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, GzkModuleBean.Node.Resource item) {
            // Null entries leave the row unbound.
            if (item == null) return;

            View view = holder.getView(R.id.rv_container);
            // Status 1 selects the green outline, the first icon of each pair and the green title;
            // any other status uses the default look.
            view.setBackground(item.status == 1 ? ShapeUtils.createStrokeShape("#FF179E7E", 6) : ShapeUtils.createStrokeShape("#FF000000", 6));

            // Types outside the switch keep src 0, and setImageResource with 0 clears the image.
            int src = 0;
            switch (item.type) {
                case "course_ware":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_course_ware : R.mipmap.ic_gzk_module_course_ware_default;
                    break;
                // choice_paper, essay_paper and mark_paper share the exercise icons.
                case "choice_paper":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_exercise : R.mipmap.ic_gzk_module_exercise_default;
                    break;
                case "match":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_match : R.mipmap.ic_gzk_module_match_default;
                    break;
                case "essay_paper":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_exercise : R.mipmap.ic_gzk_module_exercise_default;
                    break;
                case "mark_paper":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_exercise : R.mipmap.ic_gzk_module_exercise_default;
                    break;
                case "url":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_url : R.mipmap.ic_gzk_module_url_default;
                    break;
                case "video":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_video : R.mipmap.ic_gzk_module_video_default;
                    break;
                case "mind_card":
                    src = item.status == 1 ? R.mipmap.ic_gzk_module_card : R.mipmap.ic_gzk_module_card_default;
                    break;
            }

            holder.setImageResource(R.id.iv_video, src);
            holder.setText(R.id.tv_title, item.title);
            // An empty or null suffix shows as empty text.
            holder.setText(R.id.tv_unit, TextUtils.isEmpty(item.suffix_title) ? "" : item.suffix_title);
            holder.setTextColor(R.id.tv_title, Utils.getColor(getContext(), item.status == 1 ? R.color.common_dark_green : R.color.common_black_text));
            // With status 1 the completed mark shows and the unit text is hidden; with any other
            // status it is the reverse.
            holder.setGone(R.id.iv_video_completed, item.status != 1);
            holder.setGone(R.id.tv_unit, item.status == 1);
        }
    }


    /**
     * Called for each resource row tap; the popup stays open unless the listener dismisses it.
     */
    public interface OnClickListener {

        void onClick(GzkModuleDialog pop, GzkModuleBean.Node.Resource resource);
    }
}
