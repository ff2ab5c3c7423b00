package com.soldedor.sac.entry

//会员套餐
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
    val original_price: String,//原价
    var isSelected: Boolean,
)
