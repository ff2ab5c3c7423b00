package com.soldedor.gzk.bean

/**
 * The AI scoring of an essay exam: one item a question.
 */
data class SubjectScoreResult(
    val list: List<SubjectScoreItem>
)
