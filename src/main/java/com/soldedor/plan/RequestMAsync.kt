package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder

import kotlinx.coroutines.CoroutineScope

/**
 * 在给定作用域中执行 listener 的异步请求块
 */
suspend fun requestMAsync(listener: RequestListenerBuilder<Any>, scope: CoroutineScope) =
    listener.mAsync(scope)
