/*
 * Holds one VIP package's fields; only isSelected is var, so selection can change in place.
 */
package com.soldedor.main.entry

data class VipPackage(
    val desc: String,
    val ico: String,
    val id: Int,
    val key: String,
    val lev: Int,
    val month: Int,
    val name: String,
    val is_hot: Boolean,
    val per_day: String,
    val price: String,
    var isSelected: Boolean,
)
