package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * The request RedoRequest runs: the listener's async block, given the caller's scope.
 */
internal class RedoRequestBlock<T>(
    private val listener: RequestListenerBuilder<T>,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(): ApiResponse<T> = listener.mAsync(scope)
}
