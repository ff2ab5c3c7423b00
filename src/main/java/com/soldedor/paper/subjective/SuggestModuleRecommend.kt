/*
 * Fetches module recommendations for the repository's qid from ApiService and returns the raw
 * ApiResponse unchanged.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService
import kotlinx.coroutines.CoroutineScope

internal class SuggestModuleRecommend(
    private val repository: SLManualViewModule.Repository
) {

    /**
     * Calling this needs both this object and a CoroutineScope as receivers, for example
     * with(recommend) { scope() }.
     */
    suspend operator fun CoroutineScope.invoke(): ApiResponse<ManualRecommentModules> {
        return ApiService.get().aiScoreRecommendModule(repository.qid)
    }
}
