/*
 * Shows one numbered cell for each Boolean in the list, with dark styling for true and light
 * styling for false. A tap on a cell forwards its adapter position to the callback supplied by the
 * owner.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.sac.color
import com.soldedor.sac.module.databinding.ItemObjectiveCardOptionBinding
import com.soldedor.sac.view.BaseViewHolder

class SubjectiveCardAdapter(datas: List<Boolean>, private val callback: (Int) -> Unit) : BaseQuickAdapter<Boolean, BaseViewHolder<ItemObjectiveCardOptionBinding>>(datas) {

    init {
        // The position passed is the zero-based adapter index, not the one-based label shown in
        // the cell.
        setOnItemClickListener { _, _, position ->
            callback.invoke(position)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemObjectiveCardOptionBinding>,
        position: Int,
        item: Boolean?
    ) {
        // Null items are skipped, so a recycled holder keeps whatever text and colours it last
        // showed.
        if (item == null) {
            return
        }
        holder.binding.root.run {
            // Labels are one-based, e.g. position 0 shows "1".
            text = "${position + 1}"
            // True gives white text on the dark fill and false gives dark text on the light fill.
            setTextColor(color(if (item) "#FFFFFF" else "#313035"))
            background = ShapeUtils.createFillShape(if (item) "#3A3D49" else "#F0F0F2", 18)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemObjectiveCardOptionBinding> {
        val binding = ItemObjectiveCardOptionBinding.inflate(LayoutInflater.from(context), parent, false)

        return BaseViewHolder(binding)
    }
}
