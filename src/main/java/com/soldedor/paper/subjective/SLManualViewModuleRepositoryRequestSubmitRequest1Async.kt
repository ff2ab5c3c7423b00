/*
 * Delegates to the listener's mAsync, giving it this CoroutineScope, and returns its ApiResponse
 * unchanged.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.requestSubmitRequest1Async(listener: RequestListenerBuilder<Any>): ApiResponse<Any> = listener.mAsync(this)
