package com.soldedor.paper.entry

/**
 * Both flags are mutable, so an option's state is changed in place.
 */
data class Option(
    val mark: String, //选项
    val content: String, //内容
    var isSelected: Boolean, //是否已被选中
    var isExclude: Boolean, //是否被排除
)
