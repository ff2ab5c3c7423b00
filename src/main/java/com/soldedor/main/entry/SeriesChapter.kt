/*
 * Describes one chapter of a series, with its modules and a sort value.
 */
package com.soldedor.main.entry

data class SeriesChapter(
    val desc: String,
    val id: Int,
    val module: List<SeriesModule>,
    val series_id: Int,
    val sort: Int,
    val title: String
)
