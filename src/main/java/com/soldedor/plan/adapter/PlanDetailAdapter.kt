/*
 * Shows a two-level list in which each stage row binds its name and description. It fills an inner
 * RecyclerView with a new ModuleAdapter over that stage's modules. Each module row shows the
 * module's tag icon, difficulty, a star score out of 5, the learner count and the expected
 * minutes. The divider under the last module is hidden.
 */
package com.soldedor.plan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.plan.entry.PreviewModule
import com.soldedor.plan.entry.PreviewModules
import com.soldedor.sac.plan.databinding.ItemPlanPreviewDetailBinding
import com.soldedor.sac.plan.databinding.ItemPlanPreviewDetailContentBinding
import com.soldedor.sac.view.BaseViewHolder

/**
 * 包内容详情：每个阶段一行，阶段下列出它的模块
 */
class PlanDetailAdapter(stages: List<PreviewModules>) :
    BaseQuickAdapter<PreviewModules, BaseViewHolder<ItemPlanPreviewDetailBinding>>(stages) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemPlanPreviewDetailBinding> {
        val binding = ItemPlanPreviewDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        // The layout manager is set once per created holder. Nested scrolling is then turned off
        // so the inner list does not scroll on its own inside the outer one.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemPlanPreviewDetailBinding>,
        position: Int,
        item: PreviewModules?
    ) {
        // A null item leaves the row as it was.
        item ?: return
        holder.binding.name.text = item.name
        holder.binding.desc.text = item.desc
        // A new inner adapter is made on every bind, so a recycled holder stops showing the
        // modules of its earlier stage.
        holder.binding.recyclerView.adapter = ModuleAdapter(item.modules)
    }

    private class ModuleAdapter(modules: List<PreviewModule>) :
        BaseQuickAdapter<PreviewModule, BaseViewHolder<ItemPlanPreviewDetailContentBinding>>(modules) {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanPreviewDetailContentBinding> {
            return BaseViewHolder(
                ItemPlanPreviewDetailContentBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPlanPreviewDetailContentBinding>,
            position: Int,
            item: PreviewModule?
        ) {
            item ?: return
            holder.binding.apply {
                moduleIconView.bind(item.tag_name, item.tag_ico, item.tag_color, false, false)
                name.text = item.name
                diffText.text = item.difficulty
                // must_learn_star is converted to a float and scored against a maximum of 5.
                diffStars.setScore(item.must_learn_star.toFloat(), 5)
                learnNum.text = "${item.study_mum}人学习"
                time.text = "预计用时${item.predict_minute}min"
                // itemCount is the inner adapter's count. With 3 modules, position 2 hides its
                // divider and positions 0 and 1 show theirs.
                divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }
        }
    }
}
