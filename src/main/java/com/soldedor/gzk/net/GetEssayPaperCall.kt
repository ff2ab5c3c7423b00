/*
 * Passes id and a fixed 1 to ApiService.get().getEssayPaperV2 and returns its response; the
 * receiver goes unused.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayPaper
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getEssayPaperCall(id: Int): ApiResponse<EssayPaper> =
    ApiService.get().getEssayPaperV2(id, 1)
