/*
 * Mirrors ComponentFinishRequestCallFirst with the same untyped listener and scope.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class ComponentFinishRequestCallSecond(
    private val listener: RequestListenerBuilder<Any>,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(): ApiResponse<Any> {
        // Each invocation calls mAsync again with the stored scope.
        return listener.mAsync(scope)
    }
}
