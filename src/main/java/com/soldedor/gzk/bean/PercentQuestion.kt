/*
 * Groups a question stem with its options and a mutable selection flag.
 */
package com.soldedor.gzk.bean

data class PercentQuestion(
    val id: Int,
    var is_selected: Boolean,
    val option: List<PercentOption>,
    val stem: String
)
