package com.soldedor.paper.entry

/**
 * Groups an exam id, its total seconds used and the per-question answers.
 */
data class SubjectiveSubmitInfo(
    val exam_id: Int,
    val use_sec: Int,                 //总用时
    val answers: List<SubjectiveSubmitAnswer>,
)
