/*
 * Runs the listener's async block with the calling coroutine scope as its receiver. The cast
 * checks only for ApiResponse, because the type argument is erased.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.ManualScoreStatus
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runManualScoreRequest(listener: RequestListenerBuilder<ManualScoreStatus>): ApiResponse<ManualScoreStatus> =
    listener.mAsync(this) as ApiResponse<ManualScoreStatus>
