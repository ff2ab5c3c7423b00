/*
 * Publishes a plan detail response to a StateLiveData by routing the builder's async call through
 * the repository's executeHttp.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.PlanDetailInfo
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * 通过仓库执行请求，并把结果写入 LiveData
 */
suspend fun StateLiveData<PlanDetailInfo>.requestPlanInfo(requestBuilder: RequestListenerBuilder<PlanDetailInfo>, scope: CoroutineScope) {
    // The LiveData is set only after executeHttp returns.
    this.value = repository.executeHttp {
        // This block runs inside executeHttp, so the builder's call gets whatever handling
        // executeHttp applies.
        requestPlanInfoAsync(requestBuilder, scope)
    }
}
