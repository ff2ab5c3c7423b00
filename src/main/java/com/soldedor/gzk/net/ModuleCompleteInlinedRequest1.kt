/*
 * Passes a GzkModuleStatus request listener and the caller's coroutine scope to mAsync and returns
 * the resulting ApiResponse unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkModuleStatus
import kotlinx.coroutines.CoroutineScope

suspend inline fun moduleCompleteInlinedRequest1(
    listener: RequestListenerBuilder<GzkModuleStatus>,
    scope: CoroutineScope
): ApiResponse<GzkModuleStatus> {
    return listener.mAsync(scope)
}
