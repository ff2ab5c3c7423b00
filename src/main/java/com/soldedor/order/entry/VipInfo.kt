/*
 * Value holder like Sku, plus a description and a Double per_day amount.
 */
package com.soldedor.order.entry

data class VipInfo(
        val desc: String,
        val ico: String,
        val id: Int,
        val key: String,
        val lev: Int,
        val month: Int,
        val name: String,
        val per_day: Double,
        val price: Float
)
