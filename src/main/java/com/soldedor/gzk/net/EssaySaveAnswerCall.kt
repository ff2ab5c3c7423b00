/*
 * Forwards the five essay-answer arguments unchanged and in order to ApiService's essaySaveAnswer,
 * returning its response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse

suspend fun essaySaveAnswerCall(
    exam_id: Int,
    question_id: Int,
    answer: String,
    client_mark: String,
    use_sec: Int,
): ApiResponse<Any> = ApiService.get().essaySaveAnswer(exam_id, question_id, answer, client_mark, use_sec)
