/*
 * Carries a subjective paper result: logs, paper, standard score, earned score, seconds used and
 * status.
 */
package com.soldedor.paper.entry

data class SubjectiveResult(
    val id: Int,
    val logs: List<SubjectiveLog>,
    val paper: SubjectivePaper,
    val paper_id: Int,
    val paper_score: Float,              //标准分数
    val score: Float,
    val use_sec: Int,
    val status: Int                      //状态
)
