/*
 * Describes one break in a video; the choice, jump and percent payloads are nullable and mutable,
 * so they can be filled in after construction.
 */
package com.soldedor.gzk.bean

data class VideoBreak(
    val duration: Int,
    val id: Int,
    val point_sec: Int,
    val target_id: Int,
    val type: String,
    val video_id: Int,
    var choice: VideoChoice?,
    var videoJump: VideoJump?,
    var percent: VideoPercent?,
    var isLoaded: Boolean = false,  //是否请求数据
    var isShow: Boolean = false     //是否显示加载圈
)
