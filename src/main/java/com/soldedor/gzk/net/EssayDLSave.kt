/*
 * Suspends until ApiService.get() saves one answer string for an exam question.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse

suspend fun essayDLSave(
    exam_id:Int,
    question_id: Int,
    answer : String
): ApiResponse<Any> = ApiService.get().essayDLSave(exam_id, question_id, answer)
