/*
 * Suspending fetch of GzkVideoInfo for one id, used by calling the object as a function.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.GzkVideoInfo

/**
 * 获取GzkVideoInfo
 * @property id Int
 */
class GetVideoInfo(private val id: Int) {

    /**
     * Each invoke goes through ApiService.get() again, and no result is kept.
     */
    suspend operator fun invoke(): ApiResponse<GzkVideoInfo> {
        return ApiService.get().getVideoInfo(id)
    }
}
