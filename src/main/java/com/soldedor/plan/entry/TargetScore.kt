package com.soldedor.plan.entry

/**
 * 目标分数：申论 sl，行测 xc
 */
data class TargetScore(
    val sl: Int,
    val xc: Int
)
