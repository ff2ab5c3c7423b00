/*
 * Pairs an untyped listener builder with a coroutine scope; its suspend call hands the scope to
 * mAsync and returns the response as given.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class ComponentFinishInlinedRequest2 (
    private val listener: RequestListenerBuilder<Any>,
    private val scope: CoroutineScope,
) {
    suspend fun invokeSuspend(): ApiResponse<Any> {
        return listener.mAsync(scope)
    }
}
