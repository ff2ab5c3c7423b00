/*
 * Builds a suspend lambda that asks the API service to join a plan.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.JoinPlan
import com.soldedor.plan.request.ApiService
import kotlinx.coroutines.CoroutineScope

/**
 * Both planId and hours_per_day are read from the activity when the lambda runs, so later changes
 * are picked up.
 */
@Suppress("FunctionName")
fun JoinPlanCall(activity: PlanPreviewActivity): suspend CoroutineScope.() -> ApiResponse<JoinPlan> = {
    ApiService.get().joinPlan(
        activity.planId,
        activity.hours_per_day
    )
}
