package com.soldedor.gzk.view

/**
 * 号码：id
 * 名称：name
 */
data class MatchPaper(
    val id: Int,
    val name: String,
    val questions: List<MatchQuestion>
)
