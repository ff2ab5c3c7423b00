/*
 * Wraps a list of VipInfo entries in a single object.
 */
package com.soldedor.order.entry

data class VipList(
        val list: List<VipInfo>
)
