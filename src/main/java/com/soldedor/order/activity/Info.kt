/*
 * One entry of Logistics.infos; every field is nullable, and phoneNum defaults to null.
 */
package com.soldedor.order.activity

data class Info(
    val event: String?,
    val date: String?,
    val desc: String?,
    val phoneNum: String? = null,
)
