package com.soldedor.plan.entry

/**
 * 优惠券领取状态，left_time 为剩余时间
 */
data class PlanCouponInfo(
    val tag: String,
    val is_receive: Boolean,
    val left_time: Long,
    val cent: Int
)
