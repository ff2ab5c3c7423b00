package com.soldedor.plan.entry

/**
 * 协议条款，content 为 html
 */
data class PlanNode(
    val title: String,
    val content: String
)
