/*
 * Fetches a subjective paper's info by id as a suspend call, returning the API service's wrapped
 * response.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService
import com.soldedor.paper.entry.SubjectivePaperInfo

suspend fun requestSubjectivePaperInfo(paperId: Int): ApiResponse<SubjectivePaperInfo> {
    return ApiService.get().getSubjectivePaperInfo(paperId)
}
