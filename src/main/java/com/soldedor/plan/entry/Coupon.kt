/*
 * Coupon with a name, a value, and expiry given as count, unit and timestamp.
 */
package com.soldedor.plan.entry

data class Coupon(
    val expire_num: Int,
    val expire_unit: String,
    val expire_time: Long,
    val name: String,
    val value: Int
)
