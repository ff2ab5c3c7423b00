/*
 * Wraps one suspending API request for a new essay paper behind an invokable object.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.gzk.net.ApiService
import kotlinx.coroutines.CoroutineScope

internal class FetchNewExamCall(private val repository: SLManualViewModule.Repository) {
    /**
     * The paper and resource ids are read from the repository on each call, so later changes to
     * them are picked up.
     */
    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<EssayNewPaper> = ApiService.get()
        .requestEssayNewPaper(repository.paperId, repository.resourceId)
}
