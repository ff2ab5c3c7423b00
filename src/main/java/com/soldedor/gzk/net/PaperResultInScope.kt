/*
 * Fetches one paper result by its integer id through ApiService.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATPaperResult
import kotlinx.coroutines.CoroutineScope

/**
 * The id is passed unchanged to getPaperResult, and its response is returned.
 */
suspend fun CoroutineScope.paperResultInScope(id: Int): ApiResponse<AATPaperResult> =
    ApiService.get().getPaperResult(id)
