package com.soldedor.plan.entry

/**
 * 规划详情
 */
data class PlanDetailInfo(
    val name: String,
    val left_day: Int,
    val stages: List<Stage>
)
