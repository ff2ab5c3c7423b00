/*
 * Pairs an untyped (Any) request listener with a scope, so that invoking the object runs mAsync.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class ComponentFinishRequestCallFirst(
    private val listener: RequestListenerBuilder<Any>,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(): ApiResponse<Any> {
        // Each call goes straight to mAsync; nothing is stored.
        return listener.mAsync(scope)
    }
}
