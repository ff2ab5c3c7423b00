/*
 * Wraps a list of VipPackage entries in a single object.
 */
package com.soldedor.main.entry

data class VipPackageList(
    val list: List<VipPackage>
)
