/*
 * Runs the listener's stored mAsync block in the given scope and returns its response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

suspend fun essaySaveAnswerRequest1(listener: RequestListenerBuilder<Any>, scope: CoroutineScope): ApiResponse<Any> = listener.mAsync.invoke(scope)
