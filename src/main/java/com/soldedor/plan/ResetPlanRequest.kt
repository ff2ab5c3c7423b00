/*
 * Requests a plan reset from the API service and returns the response unchanged.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.request.ApiService

suspend fun resetPlanRequest(): ApiResponse<Any> {
    return ApiService.get().resetPlan(0)
}
