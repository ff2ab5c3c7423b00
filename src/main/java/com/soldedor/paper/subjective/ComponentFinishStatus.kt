/*
 * Requests component completion from the API using the repository's resourceId and its examId,
 * which is sent as text through toString.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

internal class ComponentFinishStatus(private val repository: SLManualViewModule.Repository) {

    suspend operator fun invoke(): ApiResponse<Any> {
        return ApiService.get().componentFinish(repository.resourceId, repository.examId.toString())
    }
}
