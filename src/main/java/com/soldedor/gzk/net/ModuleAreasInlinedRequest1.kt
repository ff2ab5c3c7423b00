/*
 * Passes an Areas request listener and the caller's coroutine scope to mAsync and returns its
 * ApiResponse unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.entry.Areas
import kotlinx.coroutines.CoroutineScope

suspend inline fun moduleAreasInlinedRequest1(
    listener: RequestListenerBuilder<Areas>,
    scope: CoroutineScope
): ApiResponse<Areas> {
    return listener.mAsync(scope)
}
