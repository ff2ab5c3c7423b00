/*
 * Binds one numbered answer-sheet bubble per card in a section, adding basePosition to the local
 * position so that numbering runs on across sections. Clicks report that same offset index through
 * callback. Each bubble's colour comes from the card's result together with mode and isAnalysis.
 */
package com.soldedor.paper.objective

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseDifferAdapter
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.paper.entry.PaperCard
import com.soldedor.sac.module.databinding.ItemObjectiveCardOptionBinding
import com.soldedor.sac.view.BaseViewHolder

class ObjectiveMultipleCardAdapter(
    private val mode: Int,
    private val isAnalysis: Boolean,
    private val basePosition: Int = 0,
    private val callback: (position: Int) -> Unit
) : BaseDifferAdapter<PaperCard, BaseViewHolder<ItemObjectiveCardOptionBinding>>(PaperCard.DiffCallback()) {

    init {
        setOnItemClickListener { _, _, position ->
            callback(basePosition + position)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemObjectiveCardOptionBinding>,
        position: Int,
        item: PaperCard?
    ) {
        item ?: return
        val binding = holder.binding
        // Labels are 1-based. With basePosition 10, the item at position 2 shows "13", and a click
        // on it sends 12.
        binding.root.text = (basePosition + position + 1).toString()
        binding.root.setTextColor(Color.parseColor(if (item.result == 0) "#333333" else "#FFFFFF"))
        // Result 0 gives a light grey bubble with dark text. In MODE_PAPER or MODE_MULTIPLE
        // without analysis, every non-zero result is dark grey. In all other cases result 1 is
        // green and any other non-zero result is red.
        val color = if (item.result == 0) {
            "#F2F2F2"
        } else if ((mode == ObjectivePaperFragment.MODE_PAPER || mode == ObjectivePaperFragment.MODE_MULTIPLE)) {
            if(isAnalysis) {
                if (item.result == 1) {
                    "#FF179E7E"
                } else {
                    "#FFF65D59"
                }
            }else{
                "#333333"
            }
        } else {
            if (item.result == 1) {
                "#FF179E7E"
            } else {
                "#FFF65D59"
            }
        }
        binding.root.background = ShapeUtils
            .createFillShape(
                color,
                18
            )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemObjectiveCardOptionBinding> {
        val binding =
            ItemObjectiveCardOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding)
    }
}
