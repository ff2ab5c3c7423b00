/*
 * Asks the API service to reset the plan.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.request.ApiService

/**
 * 重置方案
 */
suspend fun resetPlan(): ApiResponse<Any> {
    // No package id is passed here.
    return ApiService.get().resetPlan()
}
