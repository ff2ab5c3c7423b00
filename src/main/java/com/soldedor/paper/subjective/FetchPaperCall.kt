/*
 * Wraps the suspending API request that loads an essay paper for the repository's paper id.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.net.ApiService
import kotlinx.coroutines.CoroutineScope

internal class FetchPaperCall(private val repository: SLManualViewModule.Repository) {
    /**
     * The second argument is always 1, and the ApiResponse is returned to the caller without
     * inspection.
     */
    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<EssayPaper> = ApiService.get()
        .getEssayPaperV2(repository.paperId, 1)
}
