/*
 * Suspending call that fetches the manual score status for an exam ID and the given qid through
 * the shared ApiService.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.ManualScoreStatus
import com.soldedor.gzk.net.ApiService

/**
 * 登分状态。
 * - [examId] 考试 ID
 */
internal suspend fun fetchManualScoreStatus(
    examId: Int,
    qid: Int
): ApiResponse<ManualScoreStatus> {
    return ApiService.get().getManualScoreStatus(examId, qid)
}
