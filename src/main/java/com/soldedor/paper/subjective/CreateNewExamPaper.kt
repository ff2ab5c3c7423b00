/*
 * Requests a new essay paper for the given paper id and resource id from the API service and
 * returns its response directly.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.gzk.net.ApiService
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.createNewExamPaper(paperId: Int, resourceId: Int): ApiResponse<EssayNewPaper> {
    return ApiService.get().requestEssayNewPaper(paperId, resourceId)
}
