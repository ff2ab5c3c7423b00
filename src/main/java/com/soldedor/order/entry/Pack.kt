package com.soldedor.order.entry

/**
 * The vip package being bought: its picture, name, description and price.
 */
data class Pack(
    val pic: String,
    val name: String,
    val desc: String,
    val price: Float
)
