package com.soldedor.order.entry

/**
 * The user's coupons split into usable, used and expired.
 */
data class Coupons(
    val can: List<Coupon>,
    val used: List<Coupon>,
    val expired: List<Coupon>
)
