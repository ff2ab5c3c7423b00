/*
 * Suspending fetch of a VideoChoice for one break id, used by calling the object as a function.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.VideoChoice

/**
 * 获取VideoChoiceQuestion
 * @property breakId Int
 */
class GetVideoChoiceQuestion(private val breakId: Int) {

    /**
     * breakId is passed unchanged, and each invoke repeats the call.
     */
    suspend operator fun invoke(): ApiResponse<VideoChoice> {
        return ApiService.get().getVideoChoiceQuestion(breakId)
    }
}
