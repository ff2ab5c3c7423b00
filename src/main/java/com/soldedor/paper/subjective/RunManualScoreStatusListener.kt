/*
 * Suspends on the builder's mAsync with the given scope and returns its ApiResponse of
 * ManualScoreStatus as is.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.ManualScoreStatus

import kotlinx.coroutines.CoroutineScope

suspend fun RequestListenerBuilder<ManualScoreStatus>.runManualScoreStatusListener(scope: CoroutineScope): ApiResponse<ManualScoreStatus> = mAsync(scope)
