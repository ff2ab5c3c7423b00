/*
 * Fetches the essay paper answer for an exam id from the API service and returns the response
 * directly.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.net.ApiService
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getEssayPaperAnswer(examId: Int): ApiResponse<EssayPaperAnswer> {
    return ApiService.get().getEssayPaperAnswer(examId)
}
