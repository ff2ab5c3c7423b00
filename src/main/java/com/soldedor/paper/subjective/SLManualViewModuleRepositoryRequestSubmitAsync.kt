/*
 * Saves an answer for the repository's examId and qid through essaySaveAnswer, returning its
 * response.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

/**
 * The seconds value is passed on unchecked, and the fourth argument is always null.
 */
internal suspend fun SLManualViewModule.Repository.requestSubmitAsync(answer: String, seconds: Int): ApiResponse<Any> = ApiService.get().essaySaveAnswer(examId, qid, answer, null, seconds)
