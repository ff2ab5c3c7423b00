/*
 * Immutable value holder for one series module, with equals, hashCode, copy and componentN
 * generated from its fourteen properties.
 */
package com.soldedor.main.entry

data class SeriesModule(
    val difficulty: Float,
    val ico: String,
    val id: Int,
    val learn_minute: Int,
    val learn_num: Int,
    val name: String,
    val sub_title: String,
    val fore_color: String,
    val back_color: String,
    val tag_name: String,
    val tag_ico: String,
    val tag_color: String,
    val is_vip: Boolean,
    val is_lock: Boolean
)
