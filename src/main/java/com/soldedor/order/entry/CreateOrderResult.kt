package com.soldedor.order.entry

/**
 * The id of a newly created order, passed on to the pay call.
 */
data class CreateOrderResult(val order_id: Int)
