package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * 通过仓库执行请求，并把结果写入 LiveData
 */
suspend fun StateLiveData<Any>.requestResetPlan(requestBuilder: RequestListenerBuilder<Any>, scope: CoroutineScope) {
    // The LiveData takes whatever executeHttp returns, once it returns.
    this.value = repository.executeHttp {
        requestResetPlanAsync(requestBuilder, scope)
    }
}
