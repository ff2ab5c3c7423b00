/*
 * Nests optional child entries of its own type, with progress counts and an expansion flag.
 */
package com.soldedor.tk.bean

data class SpecializedInfo(
    val id: Int,
    val tag: String?,
    val title: String,
    val completed_num: Int,
    val total_num: Int,
    val right_rate: Float,
    val items: List<SpecializedInfo>?,
    var isExpand: Boolean = false
)
