/*
 * Immutable record pairing module, node and paper ids with score fields, status and submit time
 * text.
 */
package com.soldedor.gzk.bean

data class ModuleCorrect(
    val module_id: Int,
    val node_id: Int,
    val title: String,
    val num: Int,
    val score_rate: Float,
    val type: String,
    val score: String,
    val status: Int,
    val sum_score: String,
    val submit_time: String,
    val resource_id:Int,
    val exam_id:Int,
    val paper_id:Int,
    val qid:Int
)
