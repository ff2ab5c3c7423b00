/*
 * Delivery record for one goods item, holding recipient details, an optional tracking number, an
 * expected time and optional Info entries.
 */
package com.soldedor.order.activity

data class Logistics(
    val goodsName: String,
    val trackingNum: String?,
    val address: String,
    val username: String,
    val phoneNum: String,
    val expectedTime: String?,
    val infos: List<Info>? = null
)
