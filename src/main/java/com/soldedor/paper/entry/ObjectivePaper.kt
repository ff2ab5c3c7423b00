/*
 * Immutable summary of one paper: difficulty, score, average rate and minutes.
 */
package com.soldedor.paper.entry

data class ObjectivePaper(
    val avg_right_rate: Float,
    val avg_use_min: Int,
    val difficulty: Int,
    val id: Int,
    val name: String,
    val score: Float
)
