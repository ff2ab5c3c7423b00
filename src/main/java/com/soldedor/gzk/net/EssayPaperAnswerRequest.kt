/*
 * Suspends and returns the ApiResponse from ApiService's getEssayPaperAnswer call for the given
 * exam id, unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayPaperAnswer

suspend fun getEssayPaperAnswerRequest(examId: Int): ApiResponse<EssayPaperAnswer> {
    return ApiService.get().getEssayPaperAnswer(examId)
}
