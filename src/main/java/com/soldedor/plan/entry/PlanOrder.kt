package com.soldedor.plan.entry

/**
 * 创建订单的结果
 */
data class PlanOrder(
    val order_id: Int
)
