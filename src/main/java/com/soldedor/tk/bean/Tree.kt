/*
 * Holds one node of a recursive tree with counts, rate and timing figures, plus two mutable
 * display flags that start false.
 */
package com.soldedor.tk.bean

data class Tree(
    val can_pop_ti: Boolean,
    val children: List<Tree>,
    val avg_use_sec: Int,
    val finish_num: Int,
    val id: Int,
    val lev: Int,
    val name: String,
    val right_rate: Float,
    val ti_num: Int,
    val is_once_mode: Boolean,
    val children_lev: Int,//子级展示层级
    val finish_question_num: Int,
    val ti_num_v2: Int,
    var isExpand: Boolean = false, //默认子级不展开
    var isLastDo: Boolean = false//上一次操作的lev小项
)
