package com.soldedor.plan.entry

/**
 * 规划确认订单所需的数据
 */
data class PlanOrderConfirmInfo(
        val agreement: PlanAgreement,
        val coupons: ArrayList<PlanCoupon>,
        val expire_date: String,
        val pack: PlanPack,
        val hit_coupon: ArrayList<Int>,
        var hit_coupon_value: Int,
        var total: Float,
        var use_coupon_money: Int
)
