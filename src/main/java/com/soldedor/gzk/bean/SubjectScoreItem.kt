package com.soldedor.gzk.bean

/**
 * The AI scoring of one essay question.
 */
data class SubjectScoreItem(
    val overall: String?,
    val summary: String?
)
