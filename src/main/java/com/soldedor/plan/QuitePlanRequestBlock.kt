/*
 * Wraps the quit-plan listener and scope so executeHttp can call mAsync with no arguments.
 */
package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * * functional description:  function body
 */
class QuitePlanRequestBlock(private val listener: RequestListenerBuilder<Any>, private val scope: CoroutineScope) {
    suspend operator fun invoke(): ApiResponse<Any> {
        // The scope stored at construction is the one mAsync receives.
        return listener.mAsync(scope)
    }
}
