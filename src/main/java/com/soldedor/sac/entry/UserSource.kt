package com.soldedor.sac.entry

/**
 * number is the user's rank shown on the source page; source_list holds the answer choices.
 */
data class UserSource(
    val number: Int,
    val source_list: List<Source>
) {
    data class Source(
        val id: Int,
        val title: String,
        var isSelected: Boolean = false
    )
}
