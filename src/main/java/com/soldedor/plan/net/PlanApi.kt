/*
 * Suspending wrappers that fetch the service from ApiService.get() on each call and return its
 * ApiResponse unchanged. Preview, module preview and join each pass the plan id and hours per day.
 */
package com.soldedor.plan.net

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.JoinPlan
import com.soldedor.plan.entry.PlanPreview
import com.soldedor.plan.entry.PlanPreviewModules
import com.soldedor.plan.request.ApiService

/**
 * 规划包（package）接口
 */
object PlanApi {

    suspend fun getPreviewPlan(planId: Int, hours_per_day: Int): ApiResponse<PlanPreview> {
        return ApiService.get().getPreviewPlan(planId, hours_per_day)
    }

    suspend fun getPreviewModules(planId: Int, hours_per_day: Int): ApiResponse<PlanPreviewModules> {
        return ApiService.get().getPreviewModules(planId, hours_per_day)
    }

    suspend fun joinPlan(planId: Int, hours_per_day: Int): ApiResponse<JoinPlan> {
        return ApiService.get().joinPlan(planId, hours_per_day)
    }

    /**
     * Takes no plan id and passes a fixed 0 to resetPlan.
     */
    suspend fun quitePlan(): ApiResponse<Any> {
        return ApiService.get().resetPlan(0)
    }
}
