/*
 * Fetches an exam's subjective score result from the shared API service.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.gzk.net.ApiService

/**
 * Returns the service's response wrapper as is, without unwrapping.
 */
suspend fun requestAiScoreResult(examId: Int): ApiResponse<SubjectScoreResult> = ApiService.get().getSLAiScore(examId)
