/*
 * Runs the second join-plan request through the shared repository and writes its result to the
 * state live data.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.JoinPlan
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * * functional description: second join plan
 */
class JoinPlanSecondRequest(private val stateLiveData: StateLiveData<JoinPlan>, private val listener: RequestListenerBuilder<JoinPlan>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The block is built per call, so each request uses the scope passed to this invoke rather
        // than an earlier one.
        stateLiveData.value = repository.executeHttp(JoinPlanSecondRequestBlock(listener, scope)::invoke)
    }
}
