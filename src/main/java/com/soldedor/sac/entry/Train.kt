package com.soldedor.sac.entry

/**
 * Unlike is_live and hot, is_vip is an Int flag, not Boolean.
 */
data class Train(
    val id: Int,
    val tip: String,//tip
    val desc: String,//描述
    val tip_ico: String,//tip 图标
    val ico: String,//封面图标
    val is_live: Boolean,//是否正在直播
    val is_vip: Int,//是否是vip
    val name: String,//主标题
    val tag: String,//标签
    val url: String,// h5地址
    val hot: Boolean
)
