/*
 * Calls leftCorrectNum on the API service with the repository's examId and qid, and returns the
 * ApiResponse unchanged.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.CorrectLeftNumResult
import com.soldedor.gzk.net.ApiService

class FetchLeftCorrectNumCall(private val repository: SLManualViewModule.Repository) {
    suspend fun invoke(): ApiResponse<CorrectLeftNumResult> {
        return ApiService.get().leftCorrectNum(repository.examId, repository.qid)
    }
}
