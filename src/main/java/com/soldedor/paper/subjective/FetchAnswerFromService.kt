/*
 * Fetches the essay paper answer for the repository's examId through the ApiService instance and
 * returns the raw ApiResponse.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.net.ApiService

@Suppress("FunctionName")
private suspend fun SLManualViewModule.Repository.fetchAnswerFromService(): ApiResponse<EssayPaperAnswer> {
    val apiServer = ApiService.get()
    return apiServer.getEssayPaperAnswer(examId)
}
