/*
 * Runs the plan preview request through the shared repository and publishes what it returns to the
 * state live data.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.PlanPreview
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * * functional description: get plan preview
 */
class GetPreviewPlanRequest(private val stateLiveData: StateLiveData<PlanPreview>, private val listener: RequestListenerBuilder<PlanPreview>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A fresh block wraps this call's scope, and its invoke is passed by reference, so the
        // request starts only when executeHttp calls it.
        stateLiveData.value = repository.executeHttp(GetPreviewPlanRequestBlock(listener, scope)::invoke)
    }
}
