/*
 * Combines one paper summary and its logs with right counts, rates, score and seconds used.
 */
package com.soldedor.paper.entry

data class ObjectiveResult(
    val avg_use_sec: Int,
    val chain_right_num: Int,
    val logs: List<ObjectiveLog>,
    val paper: ObjectivePaper,
    val right_num: Int,
    val right_rate: Float,
    val score: Float,
    val ti_num: Int,
    val use_sec: Int
)
