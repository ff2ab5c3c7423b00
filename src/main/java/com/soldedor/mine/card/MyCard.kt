/*
 * Holds one card and a DiffUtil callback that decides how a RecyclerView list of cards changes
 * between updates. While the callback's flag is on, no pair counts as the same item, so the diff
 * treats every row as removed and re-inserted.
 */
package com.soldedor.mine.card

import androidx.recyclerview.widget.DiffUtil

data class MyCard(val id: Int,
                  val cover: String,
                  val title: String,
                  val is_vip: Boolean,
                  val module_id: Int,
                  val node_id: Int,
                  val card_ids: List<Int>,
                  val not_remember_ids: List<Int>,
                  val remember_ids: List<Int>) {

    class DiffCallback : DiffUtil.ItemCallback<MyCard>() {
        /**
         * Kept on the callback instance, so a value set once holds for every later diff that uses
         * this callback.
         */
        private var isRememberChanged = false

        override fun areItemsTheSame(oldItem: MyCard, newItem: MyCard): Boolean {
            return !isRememberChanged && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MyCard, newItem: MyCard): Boolean {
            // Only the size of card_ids is compared, but both id lists are compared in order, so
            // remember_ids [1,2] versus [2,1] is a change; title, cover and the other fields are
            // ignored.
            if (oldItem.card_ids.size != newItem.card_ids.size) {
                return false
            }
            if (oldItem.not_remember_ids.size != newItem.not_remember_ids.size) {
                return false
            }
            for (index in 0 until oldItem.not_remember_ids.size) {
                if (oldItem.not_remember_ids[index] != newItem.not_remember_ids[index]) {
                    return false
                }
            }
            if (oldItem.remember_ids.size != newItem.remember_ids.size) {
                return false
            }
            if (oldItem.remember_ids.isNotEmpty()) {
                for (index in 0 until oldItem.remember_ids.size) {
                    if (oldItem.remember_ids[index] != newItem.remember_ids[index]) {
                        return false
                    }
                }
            }

            return true
        }

        fun setRememberTypeChanged(typeChanged: Boolean) {
            isRememberChanged = typeChanged
        }
    }
}
