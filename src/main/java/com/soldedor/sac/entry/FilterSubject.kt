/*
 * Pairs a name string with its read-only list of FilterOption values.
 */
package com.soldedor.sac.entry

data class FilterSubject(
    val name: String,
    val options: List<FilterOption>
)
