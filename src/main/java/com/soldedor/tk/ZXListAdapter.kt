/*
 * Binds expandable group rows of a two-level Tree list, each row holding its own nested
 * RecyclerView of child rows. onCreateViewHolder gives every row a ZXListItemAdapter that shares
 * this adapter's key, subject and click callback. onBindViewHolder then hands that adapter the
 * group's id and children. Tapping the group header flips isExpand and rebinds the row, which
 * switches the icon, the backgrounds and the child list's visibility. Binds that carry payloads
 * skip all of this and only update isLastDo on single children.
 */
package com.soldedor.tk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseDifferAdapter
import com.soldedor.sac.beautiful
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ItemSpecializedListBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.tk.bean.Tree
import com.soldedor.tk.bean.TreeDiffCallback

internal class ZXListAdapter(
    private val key: String,
    private val subject: String,
    private val onClickListener: (Int, Int, Boolean) -> Unit
) : BaseDifferAdapter<Tree, BaseViewHolder<ItemSpecializedListBinding>>(TreeDiffCallback()) {

    init {
        // The flag is toggled on the Tree object itself, and notifyItemChanged without a payload
        // sends the row through the full bind.
        addOnItemChildClickListener(R.id.group) { _, _, position ->
            items[position].isExpand = !items[position].isExpand
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSpecializedListBinding>,
        position: Int,
        item: Tree?
    ) {
        if (item == null) return
        holder.binding.title.text = item.name

        // Key "zx" shows completed/total counts, taken from finish_question_num and ti_num_v2 for
        // subject "sl" and from finish_num and ti_num otherwise. Key "zh" shows the rate and
        // average seconds, and for any other key the info text is not set here.
        if (key == "zx") {
            holder.binding.info.text = if (subject == "sl") {
                "完成度：${item.finish_question_num}/${item.ti_num_v2}   |   正确率：${beautiful(item.right_rate)}%"
            } else {
                "完成度：${item.finish_num}/${item.ti_num}   |   正确率：${beautiful(item.right_rate)}%"
            }
        } else if (key == "zh") {
            holder.binding.info.text = "正确率：${beautiful(item.right_rate)}%   |   单题平均用时：${item.avg_use_sec}s"
        }

        holder.binding.toggleIcon.setImageResource(if (item.isExpand) R.mipmap.ic_module_exercise_expand else R.mipmap.ic_module_exercise_fold_2)
        holder.binding.root.background = if (item.isExpand) {
            ShapeUtils.createFillShape("#FAFAFA", floatArrayOf(8f, 8f, 8f, 8f))
        } else {
            ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(8f, 8f, 8f, 8f))
        }
        holder.binding.group.background = if (item.isExpand) {
            ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(8f, 8f, 0f, 0f))
        } else {
            null
        }
        // With no children nothing is submitted to the nested adapter, and the divider and list
        // stay hidden even while the group is expanded.
        if (item.children.isEmpty()) {
            holder.binding.divider.visibility = View.GONE
            holder.binding.recyclerView.visibility = View.GONE
        } else {
            val adapter = holder.binding.recyclerView.adapter as ZXListItemAdapter
            // groupId is set before submitting, so clicks on child rows report which group they
            // belong to.
            adapter.groupId = item.id
            adapter.submitList(item.children)
            if (item.isExpand) {
                holder.binding.divider.visibility = View.VISIBLE
                holder.binding.recyclerView.visibility = View.VISIBLE
            } else {
                holder.binding.divider.visibility = View.GONE
                holder.binding.recyclerView.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSpecializedListBinding>,
        position: Int,
        item: Tree?,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind through the three-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
        } else {
            // Each payload is a (child index, isLastDo) pair for the nested list
            val adapter = (holder.binding.recyclerView.adapter as ZXListItemAdapter)
            payloads.forEach {pair ->
                pair as Pair<*, *>
                // Each payload must be a Pair of an Int index into the nested list and a Boolean.
                // For example, Pair(2, true) marks the third child as last done and rebinds only
                // that child row.
                adapter.items[pair.first as Int].isLastDo = pair.second as Boolean
                adapter.notifyItemChanged(pair.first as Int)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemSpecializedListBinding> {
        val view = ItemSpecializedListBinding.inflate(LayoutInflater.from(context), parent, false)
        // The nested list is set up once per view holder; later binds only change its data and
        // groupId.
        view.recyclerView.layoutManager = LinearLayoutManager(context)
        view.recyclerView.addItemDecoration(MarginItemDecoration(12))
        val adapter = ZXListItemAdapter(key, subject, onClickListener)
        view.recyclerView.adapter = adapter
        return BaseViewHolder(view)
    }
}
