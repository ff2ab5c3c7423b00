package com.soldedor.plan.entry

/**
 * 购课协议
 */
data class PlanAgreement(
    val title: String,
    val nodes: List<PlanNode>
)
