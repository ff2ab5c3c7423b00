/*
 * Keeps a listener builder and a coroutine scope, and invokeSuspend returns the builder's mAsync
 * result for that scope without changing it.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class ComponentFinishInlinedRequest1 (
    private val listener: RequestListenerBuilder<Any>,
    private val scope: CoroutineScope,
) {
    suspend fun invokeSuspend(): ApiResponse<Any> {
        return listener.mAsync(scope)
    }
}
