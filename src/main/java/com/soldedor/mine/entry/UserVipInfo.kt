package com.soldedor.mine.entry

/**
 * The vip card of the Me tab. type picks the panel shown under the card: 2 coupon, 3 new feature,
 * otherwise the purchase count (or, for a vip or buyer, 1 new feature and others the rights list).
 */
data class UserVipInfo(
    val type: Int,
    val is_vip: Boolean,
    val purchased: Boolean,
    val expire_day: Int,
    val desc: String,
    val content: String,
    val buy_avatar: List<String>?,
    val coupon: Coupon?,
    val rights: List<Right>?
) {
    /**
     * expire_left is the countdown in the unit CountDownTimeView.start takes.
     */
    data class Coupon(val money: Int, val expire_left: Long)
}
