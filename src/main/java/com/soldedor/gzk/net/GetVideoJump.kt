package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.VideoJump

/**
 * @描述：视频跳转
 */
 suspend fun getVideoJump(break_id: Int): ApiResponse<VideoJump> = ApiService.get().getVideoJump(break_id)
