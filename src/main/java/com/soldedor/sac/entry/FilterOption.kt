package com.soldedor.sac.entry

/**
 * One choice of a filter group: the id the filter sends and the name the wheel shows.
 */
data class FilterOption(
    val id: Int,
    val name: String
)
