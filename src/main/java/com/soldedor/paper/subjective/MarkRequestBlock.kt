/*
 * Turns the listener's mAsync call in the stored scope into a suspending ApiResponse, the same
 * shape as the finish blocks.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

class MarkRequestBlock constructor(
    private val listener: RequestListenerBuilder<Any>, private val scope: CoroutineScope
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return listener.mAsync(scope)
    }
}
