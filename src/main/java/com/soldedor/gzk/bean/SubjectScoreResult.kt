package com.soldedor.gzk.bean

/**
 * The AI scoring of an essay exam: one item a question, and the reviewing teacher's picture.
 */
data class SubjectScoreResult(
    val list: List<SubjectScoreItem>,
    val head_pic: String?
)
