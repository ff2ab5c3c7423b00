/*
 * Sends the repository's qid with the given mark string to markQuestion and returns that response.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

internal suspend fun SLManualViewModule.Repository.requestMarkAsync(mark: String): ApiResponse<Any> = ApiService.get().markQuestion(qid, mark)
