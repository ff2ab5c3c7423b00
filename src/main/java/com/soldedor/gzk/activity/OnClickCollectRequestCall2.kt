/*
 * Binds a captured coroutine scope to the listener's async block, exposing it as a parameterless
 * suspend call yielding ApiResponse<Boolean>.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class OnClickCollectRequestCall2(private val listener: RequestListenerBuilder<Boolean>, private val scope: CoroutineScope) : suspend () -> ApiResponse<Boolean> {
  override suspend fun invoke(): ApiResponse<Boolean> {
    return listener.mAsync.invoke(scope)
  }
}
