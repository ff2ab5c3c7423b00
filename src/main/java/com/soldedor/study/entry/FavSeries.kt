/*
 * Holds one favourited series record and supplies a DiffUtil item callback that lets a
 * RecyclerView list tell whether two rows are the same series and whether its visible fields
 * changed.
 */
package com.soldedor.study.entry

import androidx.recyclerview.widget.DiffUtil

data class FavSeries(
    val id: Int,
    val name: String,
    val short_name: String,
    val desc: String,
    val introduce: String,
    val cate_id: Int,
    val cate_ico: String,
    val module_num: Int,
    val learn_num: Int
) {
    class DiffCallback : DiffUtil.ItemCallback<FavSeries>() {
        override fun areItemsTheSame(oldItem: FavSeries, newItem: FavSeries): Boolean {
            // Identity rests on id alone, so a series whose other fields change keeps its row and
            // is rebound rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FavSeries, newItem: FavSeries): Boolean {
            // Checks every field except id, which areItemsTheSame already matched.
            return oldItem.cate_id == newItem.cate_id &&
                    oldItem.desc == newItem.desc &&
                    oldItem.module_num == newItem.module_num &&
                    oldItem.introduce == newItem.introduce &&
                    oldItem.name == newItem.name &&
                    oldItem.short_name == newItem.short_name &&
                    oldItem.learn_num == newItem.learn_num &&
                    oldItem.cate_ico == newItem.cate_ico
        }
    }
}
