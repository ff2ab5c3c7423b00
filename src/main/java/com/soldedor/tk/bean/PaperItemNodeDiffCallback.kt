/*
 * Diffs Paper rows: papers with the same id are the same row, which is rebound only when its name,
 * last score, last time or last-done flag changed.
 */
package com.soldedor.tk.bean

import androidx.recyclerview.widget.DiffUtil

class PaperItemNodeDiffCallback : DiffUtil.ItemCallback<Paper>() {
    override fun areItemsTheSame(oldItem: Paper, newItem: Paper): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Paper, newItem: Paper): Boolean {
        return oldItem.name == newItem.name &&
                oldItem.last_score == newItem.last_score &&
                oldItem.last_use_sec == newItem.last_use_sec &&
                oldItem.isLastDo == newItem.isLastDo
    }
}
