/*
 * Order holder whose coupon lists may be null; every field except pack can be reassigned.
 */
package com.soldedor.order.entry

data class VipOrder (
    var coupons:List<OrderCoupon>?,
    var hit_coupon:List<Int>?,
    var hit_coupon_value: Float,
    val pack: Pack,
    var total: Float
)
