package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService

/**
 * Counts one play of the given episode.
 */
suspend fun fetchPlayCount(fmId: Int): ApiResponse<Any> {
    return ApiService.get().addPlayCount(fmId)
}
