package com.soldedor.sac.entry

/**
 * 首页模块
 */
data class MainModule(
    val module: List<Module>,
    val new_module: List<StarModule>,
    val series: List<Series>?,
    val star_module: List<StarModule>,//新星专区
    val task: MutableList<Task>?,
    val ad: List<AD>?,
    val welfares: List<Welfare>?,//福利
    val package_name: String?,
    val train: List<Train>?,//练习记录
    val accrue: List<Train>?,//累计卡片
    val search_word: String//搜索词
)
