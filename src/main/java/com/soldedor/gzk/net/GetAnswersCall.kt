/*
 * Fetches the answer results for one exam, passing exam_id unchanged to ApiService's getAnswers.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.GzkAATQuestionResults

suspend fun getAnswersCall(exam_id: Int): ApiResponse<GzkAATQuestionResults> = ApiService.get().getAnswers(exam_id)
