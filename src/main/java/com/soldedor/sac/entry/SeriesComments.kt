/*
 * Groups a mutable Comment list with avg_score, number, title, is_more and two nullable URLs.
 */
package com.soldedor.sac.entry

data class SeriesComments(
    val avg_score: Float,
    val number: Int,
    val title: String,
    val list: MutableList<Comment>,
    val is_more: Boolean,
    val dislike_url: String?,
    val like_url: String?

)
