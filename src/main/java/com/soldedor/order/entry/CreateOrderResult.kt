/*
 * Holds the order_id returned after an order is created.
 */
package com.soldedor.order.entry

data class CreateOrderResult(
    val order_id: Int
)
