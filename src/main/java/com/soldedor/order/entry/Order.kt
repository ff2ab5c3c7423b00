package com.soldedor.order.entry

/**
 * One row of "my orders". is_gift is 0 for an own order, 1 for a bought gift, else an order
 * activated through someone else's code.
 */
data class Order(
    val id: Int,
    val order_no: String,
    val sku: Sku,
    val create_time: Long,
    @JvmField val is_gift: Int,
    val status: Int,
    val order_price: Float,
    val activation_code: ActivationCode?
) {
    fun is_gift(): Int = is_gift

    data class ActivationCode(
        val code: String?,
        val take_order_id: Int,
        val activation_user: String?
    )
}
