/*
 * Publishes the user's plan state to a StateLiveData by routing the builder's async call through
 * the repository's executeHttp.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.plan.entry.PlanUserStateInfo
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * 通过仓库执行请求，并把结果写入 LiveData
 */
suspend fun StateLiveData<PlanUserStateInfo>.requestPlanUserState(requestBuilder: RequestListenerBuilder<PlanUserStateInfo>, scope: CoroutineScope) {
    // This is set after executeHttp returns.
    this.value = repository.executeHttp {
        // The caller's scope is forwarded unchanged to the builder's async call.
        requestPlanUserStateAsync(requestBuilder, scope)
    }
}
