package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.soldedor.fm.api.ApiService

/**
 * Sends fmId and seconds. The body is typed Any and left to the caller.
 */
private suspend fun setFinishRateResponse(fmId: Int, seconds: Int):ApiResponse<Any> = ApiService.get().setFinishRate(fmId, seconds)
