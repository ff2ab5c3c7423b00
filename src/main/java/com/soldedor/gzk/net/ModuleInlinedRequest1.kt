/*
 * Passes a GzkModuleBean request listener and the caller's coroutine scope to mAsync and returns
 * its ApiResponse unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkModuleBean
import kotlinx.coroutines.CoroutineScope

suspend inline fun moduleInlinedRequest1(
    listener: RequestListenerBuilder<GzkModuleBean>,
    scope: CoroutineScope
): ApiResponse<GzkModuleBean> {
    return listener.mAsync(scope)
}
