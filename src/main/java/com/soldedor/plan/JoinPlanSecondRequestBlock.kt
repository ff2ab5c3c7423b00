/*
 * Wraps the join-plan listener and its scope so executeHttp can trigger mAsync without passing
 * arguments.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.plan.entry.JoinPlan
import kotlinx.coroutines.CoroutineScope

/**
 * * functional description:  function body
 */
class JoinPlanSecondRequestBlock(private val listener: RequestListenerBuilder<JoinPlan>, private val scope: CoroutineScope) {
    suspend operator fun invoke(): ApiResponse<JoinPlan> {
        // Nothing is added to the listener's response; the scope stored at construction is the one
        // mAsync receives.
        return listener.mAsync(scope)
    }
}
