/*
 * Describes one module entry with counts, difficulty, minutes, icon and tag display fields; its
 * progress is a Float, unlike the Int in SeriesModule.
 */
package com.soldedor.study.entry

data class SeriesModuleItem(
    val cate_id: Int,
    val component_num: Int,
    val difficulty: Int,
    val ico: String,
    val id: Int,
    val learn_num: Int,
    val minute: Int,
    val name: String,
    val p_name: String,
    val progress: Float,
    val tag_color: String,
    val tag_ico: String,
    val tag_name: String
)
