/*
 * Shows one stage of a plan: the stage description at the top, then a list of its tasks. Each task
 * row has a header and, when expanded, a nested list of its subjects. newInstance packs the
 * package id, the stage and the join flag into arguments, and onViewCreated reads them back and
 * hands the stage's units to PlanTaskAdapter. The adapter is also the sticky-header source for
 * NestStickyHeaderLayout, and bindGroupView binds both the in-row header and the floating copy.
 * Each PlanTask's isExpand flag is the shared state: clicking a header flips it, collapses the
 * other rows, and scrolls the outer NestedScrollView to the clicked row.
 */
package com.soldedor.plan

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.donkingliang.groupedadapter.decoration.GroupedLinearItemDecoration
import com.soldedor.plan.entry.PlanTask
import com.soldedor.plan.entry.Stage
import com.soldedor.plan.view.NestStickyHeaderLayout
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.plan.R
import com.soldedor.sac.plan.databinding.FragmentPlanDetailStageBinding
import com.soldedor.sac.plan.databinding.ItemPlanStageTaskBinding
import com.soldedor.sac.plan.databinding.ItemPlanStageTaskGroupBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder

class PlanDetailStageFragment : BaseFragment() {
    private lateinit var binding: FragmentPlanDetailStageBinding
    /**
     * Read from arguments in onViewCreated, and stays 0 when the key is absent.
     */
    private var packageId: Int = 0

    companion object {
        /**
         * The keys written here must match the ones read in onViewCreated; isJoin defaults to
         * false and is passed down to every subject adapter.
         */
        fun newInstance(packageId: Int, stage: Stage, isJoin: Boolean = false): PlanDetailStageFragment {
            val args = Bundle().apply {
                putInt("packageId", packageId)
                putParcelable("stage", stage)
                putBoolean("isJoin", isJoin)
            }
            return PlanDetailStageFragment().apply { arguments = args }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlanDetailStageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packageId = arguments?.getInt("packageId") ?: 0
        val isJoin = arguments?.getBoolean("isJoin") ?: false
        // Without a stage nothing is bound, and the view keeps its inflated defaults.
        val stage = arguments?.getParcelable<Stage>("stage") ?: return

        binding.stageIntro.background = ShapeUtils.createFillShape("#F5F6F7", 6)
        binding.stageIntro.text = stage.desc
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list sits inside a NestedScrollView, so scrolling is left to that outer view, which
        // the adapter later scrolls by hand.
        binding.recyclerView.isNestedScrollingEnabled = false
        if (stage.units.isNotEmpty()) {
            // Only the first task starts expanded; the flag is set on the PlanTask object taken
            // from the arguments, so it travels with that object.
            stage.units[0].isExpand = true
        }
        binding.recyclerView.adapter =
            PlanTaskAdapter(stage.units, requireActivity(), binding.nestedScrollView, isJoin)
    }

    /**
     * Binds one row per PlanTask; nestedScrollView is kept so header clicks can scroll the outer
     * page, and isJoin is forwarded to each PlanTaskItemAdapter.
     */
    private class PlanTaskAdapter(
        tasks: List<PlanTask>, val activity: Activity, val nestedScrollView: NestedScrollView,
        val isJoin: Boolean
    ) : BaseQuickAdapter<PlanTask, BaseViewHolder<ItemPlanStageTaskBinding>>(tasks),
        NestStickyHeaderLayout.StickyAdapter<ItemPlanStageTaskGroupBinding> {

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPlanStageTaskBinding>, position: Int, item: PlanTask?
        ) {
            if (item == null) return
            val parent = holder.binding
            val group = holder.binding.titleContainer
            // The row's embedded header goes through the same routine as the sticky header, so
            // both show the same icon, title, background and click behaviour.
            bindGroupView(position, group)
            parent.root.background = ColorDrawable(if (item.isExpand) color("#F7F7F7") else Color.WHITE)
            parent.recyclerView.visibility = if (item.isExpand) View.VISIBLE else View.GONE
            // A new subject adapter is built on every bind of an expanded row; collapsed rows keep
            // their old adapter and only hide the list.
            if (item.isExpand) {
                val adapter = PlanTaskItemAdapter(item.subjects, activity, isJoin)
                parent.recyclerView.addDecoration(adapter)
                parent.recyclerView.adapter = adapter
            }
            // The last row hides its divider; with 3 tasks, for example, only position 2 hides it.
            parent.divider.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE
        }

        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BaseViewHolder<ItemPlanStageTaskBinding> {
            val holder = ItemPlanStageTaskBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            holder.recyclerView.layoutManager = LinearLayoutManager(context)
            holder.recyclerView.isNestedScrollingEnabled = false
            // Added once per holder; addDecoration removes only GroupedLinearItemDecoration
            // instances, so this dash decoration survives rebinds.
            holder.recyclerView.addItemDecoration(DashItemDecoration())
            return BaseViewHolder(holder)
        }

        /**
         * Rebuilds the grouped spacing decoration around the new adapter; stale grouped
         * decorations are removed first, so repeated binds of the same holder do not stack
         * spacings.
         */
        private fun RecyclerView.addDecoration(itemAdapter: PlanTaskItemAdapter) {
            val oldDecorations = mutableListOf<RecyclerView.ItemDecoration>()
            // Decorations are collected first and removed afterwards, because removing inside the
            // index loop would shift later decorations down and skip some.
            repeat(this.itemDecorationCount) {
                val decoration = this.getItemDecorationAt(it)
                if (decoration is GroupedLinearItemDecoration) {
                    oldDecorations.add(decoration)
                }
            }
            oldDecorations.forEach { this.removeItemDecoration(it) }
            this.addItemDecoration(
                GroupedLinearItemDecoration(
                    itemAdapter, dp(18), ColorDrawable(Color.TRANSPARENT),
                    dp(8), ColorDrawable(Color.TRANSPARENT),
                    dp(16), ColorDrawable(Color.TRANSPARENT)
                )
            )
        }

        // StickyAdapter
        override fun isExpand(position: Int): Boolean {
            val item = getItem(position)
            // A missing item counts as collapsed.
            return item?.isExpand ?: false
        }

        // StickyAdapter
        override fun getGroupView(
            position: Int, viewHolder: RecyclerView.ViewHolder
        ): View {
            // Expects a holder made by onCreateViewHolder; any other binding type throws
            // ClassCastException.
            val holder = viewHolder as BaseViewHolder<*>
            (holder.binding as ItemPlanStageTaskBinding).run {
                return this.titleContainer.root
            }
        }

        // StickyAdapter
        override fun createGroupView(position: Int): ItemPlanStageTaskGroupBinding {
            // Inflated without a parent, for NestStickyHeaderLayout to attach as the floating
            // header.
            return ItemPlanStageTaskGroupBinding.inflate(LayoutInflater.from(context))
        }

        // StickyAdapter
        override fun bindGroupView(position: Int, binding: ViewBinding) {
            val item = getItem(position) ?: return

            (binding as? ItemPlanStageTaskGroupBinding)?.run {
                val group = this
                toggleBtn.setImageResource(
                    if (item.isExpand) R.mipmap.ic_main_plan_module_expand else R.mipmap.ic_main_plan_module_collapsing
                )
                title.text = item.name
                group.root.background = ColorDrawable(if (item.isExpand) color("#F7F7F7") else Color.WHITE)

                group.root.setOnClickListener2 {
                    EventBusUtils.sendMessage("PlanDetailStageFragment", "plan_detail_scroll_to_top") {}
                    item.isExpand = !item.isExpand
                    // The position captured here comes from the last bind of this header; only
                    // this row is rebound now, and the other rows follow after the delay.
                    notifyItemChanged(position)
                    // Collapse every other expanded group once this one has toggled
                    it.postDelayed({
                        for (index in 0 until itemCount) {
                            val task = getItem(index)
                            if (task != null && index != position && task.isExpand) {
                                task.isExpand = false
                                notifyItemChanged(index)
                            }
                        }
                    }, 100)
                    // Counts each earlier row as one header height plus 6dp, as if collapsed. With
                    // recyclerView.top at 300px, a 120px header, dp(6) at 18px and position 2,
                    // offsetY is 300 + 138 * 2 = 576. The value is taken at click time, before any
                    // row resizes.
                    val offsetY = this@PlanTaskAdapter.recyclerView.top + (group.root.height + dp(6)) * position
                    // The 150ms delay places the scroll after the 100ms collapse pass.
                    nestedScrollView.postDelayed({
                        nestedScrollView.smoothScrollTo(0, offsetY)
                    }, 150)
                }
            }
        }
    }
}
