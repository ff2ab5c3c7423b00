package com.soldedor.gzk.bean

/**
 * The AI scoring of one essay question: the overall judgement and summary, the tip and level
 * lines, the counts of full, partial and missed points with their descriptions, the points
 * themselves, and the audio explanations (vid and seconds) of the score, the missed points, the
 * defects and the logic.
 */
data class SubjectScoreItem(
    val question_id: Int,
    val overall: String?,
    val summary: String?,
    val score_tip: String?,
    val lev_desc: String?,
    val score_desc: String?,
    val perfect_num: Int,
    val defect_num: Int,
    val miss_num: Int,
    val defect_desc: String?,
    val miss_desc: String?,
    val logic_desc: String?,
    val miss_points: ArrayList<SubjectReviewPoint>,
    val defect_points: ArrayList<DefectPoint>,
    val score_vid: String?,
    val score_duration: Int,
    val miss_vid: String?,
    val miss_duration: Int,
    val defect_vid: String?,
    val defect_duration: Int,
    val logic_vid: String?,
    val logic_duration: Int,
    val is_feedback: Boolean          // whether the user has already rated this scoring
)
