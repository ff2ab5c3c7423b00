/*
 * Saves a video choice question answer by handing all three arguments unchanged to the shared API
 * service.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse

/**
 * 保存视频选择题答案
 */
suspend fun saveVideoChoiceQuestion(
    question_id: Int,
    video_id: Int,
    answer: String
): ApiResponse<String> {
    return ApiService.get().saveVideoChoiceQuestion(question_id, video_id, answer)
}
