/*
 * Bundles the VipPackage list with a single h5 string in one object.
 */
package com.soldedor.sac.entry

data class VipPackageList(
    val list: List<VipPackage>,
    val h5: String//查看会员权益的地址
)
