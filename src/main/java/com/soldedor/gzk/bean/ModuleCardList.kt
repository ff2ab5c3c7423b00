/*
 * Bundles a titled mutable card list, two optional submit addresses and a reassignable plan.
 */
package com.soldedor.gzk.bean

data class ModuleCardList(
    val title: String,
    val list: MutableList<ModuleCard>,
    val no_remember_num:Int,
    /**
     * 不认识提交地址
     */
    val dislike_url:String?,
    /**
     * 认识提交地址
     */
    val like_url:String?,
    var make_plan: MakePlanInfo
)
