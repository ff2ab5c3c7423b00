package com.soldedor.gzk.bean

/**
 * A point an essay answer touched only in part, with the reviewer's comment on it.
 */
data class DefectPoint(
    val id: Int,
    val name: String,
    val comment: String
)
