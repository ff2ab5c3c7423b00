/*
 * Holds one user comment on a series, with its author and a numeric score.
 */
package com.soldedor.main.entry

data class SeriesComment(
    val avatar: String,
    val content: String,
    val create_at: String,
    val id: Int,
    val nick: String,
    val score: Double,
    val user_id: Int
)
