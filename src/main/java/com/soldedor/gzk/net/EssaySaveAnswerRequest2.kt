/*
 * Does the same as essaySaveAnswerRequest1: invokes the listener's mAsync block with the caller's
 * scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

suspend fun essaySaveAnswerRequest2(listener: RequestListenerBuilder<Any>, scope: CoroutineScope): ApiResponse<Any> = listener.mAsync.invoke(scope)
