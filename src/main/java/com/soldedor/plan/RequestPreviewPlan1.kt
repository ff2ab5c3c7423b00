/*
 * Runs the listener's plan-preview request inside the repository's executeHttp and publishes its
 * result to the given state holder.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.PlanPreview
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestPreviewPlan1(
    stateLiveData: StateLiveData<PlanPreview>,
    listener: RequestListenerBuilder<PlanPreview>
) {
    // The value is set only after executeHttp returns.
    stateLiveData.value = getRepository().executeHttp {
        getPreviewPlanListener1(listener)
    }
}
