/*
 * Does the same as favRequest1: passes the caller's scope to the listener's mAsync block and
 * returns its result.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

suspend fun favRequest2(listener: RequestListenerBuilder<Boolean>, scope: CoroutineScope): ApiResponse<Boolean> = listener.mAsync.invoke(scope)
