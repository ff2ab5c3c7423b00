/*
 * Fetches one option's detail data within the fragment's plan package.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.PlanDetailInfo
import com.soldedor.plan.request.ApiService

/**
 * 获取用户指定方案的数据
 */
suspend fun PlanPreviewFragment.fetchPlanInfo(optionId: Int): ApiResponse<PlanDetailInfo> {
    // The package id comes from the receiver fragment.
    return ApiService.get().getPlanInfo(packageId, optionId)
}
