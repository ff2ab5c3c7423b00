package com.soldedor.sac.entry

//科目->专业->细分
data class Module(
    val id: Int,
    val name: String,
    //空数据的图
    val null_ico: String?,
    //空数据的标题
    val null_title: String?,
    //空数据的内容
    val null_desc: String?,
    val list: List<Module2>
)
