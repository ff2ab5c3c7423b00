/*
 * Suspending fetch of VideoBreaks for one id, used by calling the object as a function.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.VideoBreaks

/**
 * 获取VideoBreaks
 * @property id Int
 */
class GetVideoBreaks(private val id: Int) {

    /**
     * Each invoke goes through ApiService.get() again, and no result is kept.
     */
    suspend operator fun invoke(): ApiResponse<VideoBreaks> {
        return ApiService.get().getVideoBreaks(id)
    }
}
