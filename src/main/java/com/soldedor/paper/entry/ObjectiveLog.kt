/*
 * Holds a named log's question IDs, states, counts and average seconds.
 */
package com.soldedor.paper.entry

data class ObjectiveLog(
    val avg_use_sec: Int,
    val finish_num: Int,
    val name: String,
    val qids: List<Int>,
    val states: List<Int>,
    val ti_num: Int
)
