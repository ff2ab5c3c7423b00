/*
 * Binds a row of numbered answer cards, one per Boolean item. A true item styles its card as
 * answered, with a dark fill and white text, and a false item gets a light fill and dark text.
 * selectPosition tracks the one tapped card, which gets a red stroke outline on its root. A click
 * redraws only the previously selected position and the new one.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.sac.color
import com.soldedor.sac.module.databinding.ItemSubjectiveRefCardOptionBinding
import com.soldedor.sac.view.BaseViewHolder

class SubjectiveRefCardAdapter(datas: List<Boolean>) :
    BaseQuickAdapter<Boolean, BaseViewHolder<ItemSubjectiveRefCardOptionBinding>>(datas) {
    // 选择的序号
    var selectPosition: Int = -1
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSubjectiveRefCardOptionBinding>,
        position: Int,
        item: Boolean?
    ) {
        // A null item returns early and leaves the recycled holder's earlier look in place.
        val isAnswer = item ?: return
        holder.binding.tvCard.apply {
            // Cards are numbered from 1, so position 0 shows "1".
            text = (position + 1).toString()
            setTextColor(color(if (isAnswer) "#FFFFFF" else "#313035"))
            background = ShapeUtils.createFillShape(if (isAnswer) "#3A3D49" else "#F0F0F2", 18)
        }
        // The outline is set to null for unselected rows because holders are reused and may still
        // carry an old outline.
        holder.binding.root.background = if (position == selectPosition) ShapeUtils.createStrokeShape("#FF3333", 30) else null
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemSubjectiveRefCardOptionBinding> {
        return BaseViewHolder(
            ItemSubjectiveRefCardOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    init {
        // Refreshing both the old and the new position moves the outline. A value of -1 means
        // nothing was selected yet, so only the new card is redrawn.
        setOnItemClickListener { _, _, position ->
            val last = selectPosition
            selectPosition = position
            if (last != -1) notifyItemChanged(last)
            notifyItemChanged(selectPosition)
        }
    }
}
