package com.soldedor.paper.entry

/**
 * The paper a subjective result belongs to.
 */
data class SubjectivePaper(
    val id: Int,
    val name: String?,
    val score: Float,
    val avg_use_sec: Int,
    val difficulty: Int
)
