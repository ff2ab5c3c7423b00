package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.VideoPercent

/**
 * @描述：问题
 */
 suspend fun getVideoPercentQuestion(break_id: Int): ApiResponse<VideoPercent> = ApiService.get().getVideoPercentQuestion(break_id)
