package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * 在给定的协程作用域中执行请求构建器的异步请求
 */
suspend fun requestResetPlanAsync(requestBuilder: RequestListenerBuilder<Any>, scope: CoroutineScope): ApiResponse<Any> {
    // The result comes straight from the builder's mAsync in the caller's scope, typed as
    // ApiResponse<Any>.
    return requestBuilder.mAsync.invoke(scope)
}
