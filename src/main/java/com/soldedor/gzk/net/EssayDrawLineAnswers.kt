/*
 * Suspends until ApiService.get() returns the EssayDLAnswers for one exam id.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayDLAnswers

suspend fun essayDrawLineAnswers(exam_id: Int): ApiResponse<EssayDLAnswers> = ApiService.get().essayDrawLineAnswers(exam_id)
