/*
 * Tells DiffUtil whether two PaperNode rows are the same node and whether their shown data
 * differs, comparing papers pairwise and then node fields.
 */
package com.soldedor.tk.bean

import androidx.recyclerview.widget.DiffUtil

class PaperNodeDiffCallback : DiffUtil.ItemCallback<PaperNode>() {

    /**
     * Reused for every per-paper comparison in areContentsTheSame.
     */
    private val childDiffCallback = PaperItemNodeDiffCallback()

    /**
     * Identity is the id alone; the other fields only decide whether contents changed.
     */
    override fun areItemsTheSame(oldItem: PaperNode, newItem: PaperNode): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PaperNode, newItem: PaperNode): Boolean {
        // Papers must match pairwise in the same order, so a size mismatch or any differing pair
        // returns false early.
        val papersSame = if (oldItem.papers.size == newItem.papers.size) {
            for (i in 0 until oldItem.papers.size) {
                val oldSpecializedInfo = oldItem.papers[i]
                val newSpecializedInfo = newItem.papers[i]
                if (!childDiffCallback.areItemsTheSame(oldSpecializedInfo, newSpecializedInfo)) {
                    return false
                }
                if (!childDiffCallback.areContentsTheSame(oldSpecializedInfo, newSpecializedInfo)) {
                    return false
                }
            }
            true
        } else {
            false
        }

        // isExpand is compared too, so toggling expansion counts as a content change.
        return papersSame &&
                oldItem.name == newItem.name &&
                oldItem.avg_score == newItem.avg_score &&
                oldItem.avg_use_sec == newItem.avg_use_sec &&
                oldItem.isExpand == newItem.isExpand
    }
}
