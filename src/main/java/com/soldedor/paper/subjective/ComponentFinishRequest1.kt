/*
 * Sends the listener's request through the repository's executeHttp and publishes the returned
 * value to stateLiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class ComponentFinishRequest1(private val stateLiveData: StateLiveData<Any>, private val listener: RequestListenerBuilder<Any>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The value is assigned only after executeHttp returns, so observers see one update for
        // each invoke.
        stateLiveData.value = getRepository().executeHttp { ComponentFinishRequest1Block(
            listener = listener, scope = scope
        )() }
    }
}
