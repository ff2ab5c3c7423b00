/*
 * Runs a plan-state request, built by the caller's listener, inside the calling coroutine scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.entry.PlanState
import kotlinx.coroutines.CoroutineScope

/**
 * Has the same body as planStateRequest1.
 */
suspend fun CoroutineScope.planStateRequest2(listener: RequestListenerBuilder<PlanState>): ApiResponse<PlanState> =
    listener.mAsync(this)
