/*
 * Hands a GzkModuleStatus listener and scope to mAsync and returns its ApiResponse as is; being
 * inline, the body is copied into every call site.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkModuleStatus
import kotlinx.coroutines.CoroutineScope

suspend inline fun moduleCompleteInlinedRequest2(
    listener: RequestListenerBuilder<GzkModuleStatus>,
    scope: CoroutineScope
): ApiResponse<GzkModuleStatus> {
    return listener.mAsync(scope)
}
