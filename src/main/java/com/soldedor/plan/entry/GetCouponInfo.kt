/*
 * Result of a coupon claim: a success flag, a message and the coupon.
 */
package com.soldedor.plan.entry

data class GetCouponInfo(
    val coupon: Coupon,
    val msg: String,
    val success: Boolean
)
