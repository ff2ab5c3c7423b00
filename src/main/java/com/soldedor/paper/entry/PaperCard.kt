/*
 * Holds one answer-sheet entry, a question id with its result, and tells a list diff how to match
 * entries.
 */
package com.soldedor.paper.entry

import androidx.recyclerview.widget.DiffUtil

data class PaperCard(
    val id: Int,//试题id
    val result: Int,// 0 未答 -1 错 1 对
) {
    class DiffCallback : DiffUtil.ItemCallback<PaperCard>() {
        override fun areItemsTheSame(oldItem: PaperCard, newItem: PaperCard): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PaperCard, newItem: PaperCard): Boolean {
            // Only result is compared here; matching by id is left to areItemsTheSame.
            return oldItem.result == newItem.result
        }
    }
}
