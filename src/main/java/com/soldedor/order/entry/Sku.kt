/*
 * Plain value holder for one sku: icon, id, key, level, month count, name and price.
 */
package com.soldedor.order.entry

data class Sku(
        val ico: String,
        val id: Int,
        val key: String,
        val lev: Int,
        val month: Int,
        val name: String,
        val price: Float
)
