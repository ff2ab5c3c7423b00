/*
 * Carries one live session's data: channel, start and end times, teacher, title, share text and
 * cover, plus an optional learning Module.
 */
package com.easefun.torlevo.liveecommerce

data class LiveInfo(
    val channel: Channel,
    val end_time: Int,
    val id: Int,
    val module: Module?,
    val param: Param,
    val start_time: Int,
    val teacher: Teacher,
    val title: String,
    val share_h5:String,
    val share_title:String,
    val share_desc:String,
    val cover:String
)
