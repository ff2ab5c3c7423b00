/*
 * Submits the answers string for one essay paper through the shared API service and returns the
 * typed result.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.EssaySubmit

/**
 * 提交试卷答案
 */
suspend fun submitEssayPaper(
    paper_id: Int,     // 试卷ID
    answers: String   // 答案
): ApiResponse<EssaySubmit> {
    return ApiService.get().submitEssayPaper(paper_id, answers)
}
