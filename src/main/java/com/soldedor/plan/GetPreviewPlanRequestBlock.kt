package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.plan.entry.PlanPreview
import kotlinx.coroutines.CoroutineScope

/**
 * * functional description:  function body
 */
class GetPreviewPlanRequestBlock(private val listener: RequestListenerBuilder<PlanPreview>, private val scope: CoroutineScope) {
    /**
     * Passed to executeHttp as a bound reference; listener.mAsync receives the scope stored at
     * construction.
     */
    suspend operator fun invoke(): ApiResponse<PlanPreview> {
        return listener.mAsync(scope)
    }
}
