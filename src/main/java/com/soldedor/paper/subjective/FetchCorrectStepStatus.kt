/*
 * Calls getManualScoreStatusV2 on the API service with the repository's examId and qid, and
 * returns that response unchanged.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService
import com.soldedor.paper.entry.SLManualScoreStatusV2

class FetchCorrectStepStatus(private val repository: SLManualViewModule.Repository) {
    suspend fun invoke(): ApiResponse<SLManualScoreStatusV2> {
        return ApiService.get().getManualScoreStatusV2(repository.examId, repository.qid)
    }
}
