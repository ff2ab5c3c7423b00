/*
 * Gathers a series' chapters, comments and counters. comment may be null, and is_fav is the only
 * mutable field, so it can be updated in place.
 */
package com.soldedor.main.entry

data class SeriesDetail(
    val cate_id: Int,
    val chapter: List<SeriesChapter>,
    val comment: List<SeriesComment>?,
    val desc: String,
    val id: Int,
    val introduce: String,
    var is_fav: Boolean,
    val module_num: Int,
    val module_ico: List<String>,
    val module_bg_ico: List<String>,
    val learn_num: Int,
    val name: String,
    val short_name: String
)
