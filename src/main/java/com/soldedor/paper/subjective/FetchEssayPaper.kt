/*
 * Fetches one essay paper by id from the shared ApiService client and returns the raw response.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.net.ApiService

/**
 * 包装 [com.soldedor.gzk.net.ApiService.getEssayPaperV2]
 */
internal suspend fun fetchEssayPaper(paperId: Int): ApiResponse<EssayPaper> {
    // The second argument is always passed as 1, so callers choose only the paper id.
    return ApiService.get().getEssayPaperV2(paperId, 1)
}
