/*
 * Holds a listener builder and a coroutine scope, and its one suspend call returns whatever the
 * builder's mAsync yields for that scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class ComponentClearInlinedRequest1 (
    private val listener: RequestListenerBuilder<Any>,
    private val scope: CoroutineScope,
) {
    suspend fun invokeSuspend(): ApiResponse<Any> {
        return listener.mAsync(scope)
    }
}
