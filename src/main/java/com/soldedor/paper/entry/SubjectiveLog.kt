package com.soldedor.paper.entry

/**
 * One question's line in a subjective paper result.
 */
data class SubjectiveLog(
    val question_id: Int,
    val name: String?,
    val score: Float,
    val question_score: Float,
    val use_sec: Int,
    val is_done: Boolean,
    val has_answer: Boolean,
    val status: Int
)
