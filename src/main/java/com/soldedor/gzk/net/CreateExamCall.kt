/*
 * Suspends on ApiService's createExam with the stored key, subject and paperId, and returns the
 * CreateExamInfo-typed response with no further handling.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.tk.api.ApiService
import com.soldedor.tk.bean.CreateExamInfo

internal class CreateExamCall (
    private val key: String,
    private val subject: String,
    private val paperId: Int,
) {
    suspend fun invokeSuspend(): ApiResponse<CreateExamInfo> {
        return ApiService.get().createExam(key, subject, paperId)
    }
}
