/*
 * Groups answer-sheet cards under a type string with a use_time value, and diffs groups by type,
 * then per-card result and time.
 */
package com.soldedor.paper.entry

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil

data class PaperCards(
    val type: String,
    val cards: List<PaperCard>,
    val use_time: Int
) {
    class DiffCallback : DiffUtil.ItemCallback<PaperCards>() {
        /**
         * Reuses the card callback so each card pair is compared by result alone.
         */
        private val diffCallback = PaperCard.DiffCallback()

        override fun areItemsTheSame(oldItem: PaperCards, newItem: PaperCards): Boolean {
            return TextUtils.equals(oldItem.type, newItem.type)
        }

        override fun areContentsTheSame(oldItem: PaperCards, newItem: PaperCards): Boolean {
            // Differing sizes end the check early, which also keeps newItem.cards[index] in range
            // below.
            if (oldItem.cards.size != newItem.cards.size) {
                return false
            }
            for ((index, paperCard) in oldItem.cards.withIndex()) {
                if (!diffCallback.areContentsTheSame(paperCard, newItem.cards[index])) {
                    return false
                }
            }

            return oldItem.use_time == newItem.use_time
        }
    }
}
