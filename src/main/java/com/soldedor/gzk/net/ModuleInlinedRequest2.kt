/*
 * Hands a GzkModuleBean listener and scope to mAsync and returns its ApiResponse as is; being
 * inline, the body is copied into every call site.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkModuleBean
import kotlinx.coroutines.CoroutineScope

suspend inline fun moduleInlinedRequest2(
    listener: RequestListenerBuilder<GzkModuleBean>,
    scope: CoroutineScope
): ApiResponse<GzkModuleBean> {
    return listener.mAsync(scope)
}
