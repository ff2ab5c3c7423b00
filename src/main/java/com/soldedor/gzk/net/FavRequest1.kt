/*
 * Invokes the listener's mAsync block in the given scope and returns the Boolean response it
 * produces.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

suspend fun favRequest1(listener: RequestListenerBuilder<Boolean>, scope: CoroutineScope): ApiResponse<Boolean> = listener.mAsync.invoke(scope)
