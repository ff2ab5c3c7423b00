/*
 * Fetches the user's state within the fragment's plan package.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.PlanUserStateInfo
import com.soldedor.plan.request.ApiService

/**
 * 获取用户在该方案包中的状态
 */
suspend fun PlanPreviewFragment.fetchPlanUserState(): ApiResponse<PlanUserStateInfo> {
    // Only the fragment's packageId is sent.
    return ApiService.get().getPlanUserState(packageId)
}
