/*
 * Asks the API to redo the exam named by the repository's examId, returning an ApiResponse that
 * carries CreateSLExamInfo.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService
import com.soldedor.tk.bean.CreateSLExamInfo

internal class RedoExam(private val repository: SLManualViewModule.Repository) {

    suspend operator fun invoke() : ApiResponse<CreateSLExamInfo> {
        return ApiService.get().tkSlReDo(repository.examId)
    }
}
