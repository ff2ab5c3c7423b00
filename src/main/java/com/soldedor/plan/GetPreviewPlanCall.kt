/*
 * Builds a suspend lambda that fetches a plan preview for the given plan id from the API service.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.PlanPreview
import com.soldedor.plan.request.ApiService
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's hours_per_day is read when the lambda runs, not when this function is called.
 */
@Suppress("FunctionName")
fun GetPreviewPlanCall(planId: Int, activity: PlanPreviewActivity): suspend CoroutineScope.() -> ApiResponse<PlanPreview> = {
    ApiService.get().getPreviewPlan(
        planId,
        activity.hours_per_day
    )
}
