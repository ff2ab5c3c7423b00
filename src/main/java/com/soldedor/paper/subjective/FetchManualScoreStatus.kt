/*
 * Suspends while ApiService.get() requests the manual score status for an exam id and question id,
 * and returns the ApiResponse unchanged.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.ManualScoreStatus
import com.soldedor.gzk.net.ApiService

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchManualScoreStatus(examId: Int, qid: Int): ApiResponse<ManualScoreStatus> = ApiService.get().getManualScoreStatus(examId, qid)
