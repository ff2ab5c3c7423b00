/*
 * Runs the listener's async collect request in the given scope and returns its ApiResponse
 * directly, with no repository wrapping or LiveData.
 */
package com.soldedor.main.activity

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

internal suspend fun ModuleDetailActivityOnClickCollectRequest2Callback(
    listener: RequestListenerBuilder<Boolean>, scope: CoroutineScope): ApiResponse<Boolean> {
  return listener.mAsync.invoke(scope)
}
