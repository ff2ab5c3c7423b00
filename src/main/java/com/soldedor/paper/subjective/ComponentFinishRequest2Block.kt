/*
 * Adapts the listener into a suspending call that returns the ApiResponse from mAsync in the scope
 * fixed at construction.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class ComponentFinishRequest2Block constructor(
    private val listener: RequestListenerBuilder<Any>, private val scope: CoroutineScope
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return listener.mAsync(scope)
    }
}
