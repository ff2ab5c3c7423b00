package com.soldedor.order.entry

/**
 * The VIP package being ordered, as the confirmation shows it.
 */
data class Pack(
    val pic: String,
    val name: String,
    val desc: String,
    val price: Float
)
