package com.soldedor.sac.entry

//dna 视频评论
data class DnaComment(
    val id: Int,
    val avatar: String,
    val nick: String,
    val create_at: String,
    val content: String,
    val is_mine: Boolean
)
