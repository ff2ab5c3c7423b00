/*
 * Hands an Areas listener and scope to mAsync and returns its ApiResponse as is; being inline, the
 * body is copied into every call site.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.entry.Areas
import kotlinx.coroutines.CoroutineScope

suspend inline fun moduleAreasInlinedRequest2(
    listener: RequestListenerBuilder<Areas>,
    scope: CoroutineScope
): ApiResponse<Areas> {
    return listener.mAsync(scope)
}
