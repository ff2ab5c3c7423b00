/*
 * Lists answer-sheet sections, each showing its type, a completion count, an average time and a
 * five-column grid of card bubbles filled by a nested ObjectiveMultipleCardAdapter. Each bind
 * counts the cards in earlier sections so that nested numbering and click indexes run on across
 * sections. isResult only changes the styling set when a holder is created.
 */
package com.soldedor.paper.objective

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseDifferAdapter
import com.soldedor.paper.entry.PaperCards
import com.soldedor.sac.convertToMinutes
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.ItemObjectivePaperCardBinding
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.GridCenterDecoration

class ObjectivePaperCardAdapter(
    private val mode: Int,
    private val isResult: Boolean,
    private val isAnalysis: Boolean,
    private val callback: (position: Int) -> Unit
) : BaseDifferAdapter<PaperCards, BaseViewHolder<ItemObjectivePaperCardBinding>>(PaperCards.DiffCallback()) {

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemObjectivePaperCardBinding>,
        position: Int,
        item: PaperCards?
    ) {
        item ?: return
        val binding = holder.binding
        binding.type.text = item.type
        // A card counts as completed when its result is not 0, and the count is shown against the
        // section's total.
        val completeNum = item.cards.count { it.result != 0 }
        binding.completeNum.text =
            SpannableStringBuilder()
                .append("完成度：")
                .textColor(completeNum.toString(), "#333333", true)
                .append("/${item.cards.size}")
        binding.avgTime.text =
            "平均用时：${item.use_time.convertToMinutes()}/题"

        // The sum of card counts in all earlier sections. With sections of 5 and 8 cards, the
        // section at position 2 starts at 13.
        var basePosition = 0
        for (index in 0 until position) {
            basePosition += items[index].cards.size
        }

        // A new nested adapter is built on every bind and replaces the one a recycled holder had.
        val adapter =
            ObjectiveMultipleCardAdapter(mode, isAnalysis, basePosition) { callback(it) }
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.cards)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemObjectivePaperCardBinding> {
        val binding =
            ItemObjectivePaperCardBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.addItemDecoration(GridCenterDecoration(dp(24), null))
        // In result mode the divider loses its background. Otherwise it is drawn red and made
        // visible, and the section gets a white background.
        if (isResult) {
            binding.lineView.background = null
        } else {
            binding.lineView.background = ShapeUtils.createFillShape("#FC5353", 2)
            binding.lineView.visibility = View.VISIBLE
            binding.root.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        }
        return BaseViewHolder(binding)
    }
}
