/*
 * Saves one essay answer together with the seconds spent, via ApiService.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

/**
 * 保存答案
 */
internal suspend fun saveEssayAnswer(examId: Int, qid: Int, extentAnswer: String, useSec: Int): ApiResponse<Any> {
    // The fourth argument is always passed as null here.
    return ApiService.get().essaySaveAnswer(examId, qid, extentAnswer, null, useSec)
}
