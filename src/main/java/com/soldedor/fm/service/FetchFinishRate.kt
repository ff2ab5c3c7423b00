package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService

/**
 * Sends fmId and seconds. The body is left to the caller.
 */
suspend fun fetchFinishRate(fmId: Int, seconds: Int): ApiResponse<Any> = ApiService.get().setFinishRate(fmId, seconds)
