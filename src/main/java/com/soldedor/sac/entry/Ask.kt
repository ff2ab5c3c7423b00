package com.soldedor.sac.entry

/**
 * A persona question; key is "exam_status" or "exam_num".
 */
data class Ask(
    val key: String,
    val stem: String,
    val options: List<AskOption>
)
