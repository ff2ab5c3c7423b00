/*
 * Carries an order's numeric id together with its order number string.
 */
package com.soldedor.gzk.bean

data class RewardOrder(
    val order_id: Int,
    val order_no: String
)
