/*
 * Runs a request builder's async call for plan detail data inside a coroutine scope the caller
 * supplies.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.plan.entry.PlanDetailInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 在给定的协程作用域中执行请求构建器的异步请求
 */
suspend fun requestPlanInfoAsync(requestBuilder: RequestListenerBuilder<PlanDetailInfo>, scope: CoroutineScope): ApiResponse<PlanDetailInfo> {
    // The response is returned unchanged.
    return requestBuilder.mAsync.invoke(scope)
}
