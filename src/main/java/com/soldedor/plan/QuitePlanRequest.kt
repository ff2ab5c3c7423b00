/*
 * Runs the quit-plan request through the shared repository and writes its result to the state live
 * data.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * * functional description: quit plan
 */
class QuitePlanRequest(private val stateLiveData: StateLiveData<Any>, private val listener: RequestListenerBuilder<Any>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The result is typed as Any throughout, so no specific response model is tied to this
        // call.
        stateLiveData.value = repository.executeHttp(QuitePlanRequestBlock(listener, scope)::invoke)
    }
}
