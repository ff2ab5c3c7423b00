/*
 * Runs a RedoRequestBlock for the listener inside the repository's executeHttp and stores the
 * result in stateLiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class RedoRequest(private val stateLiveData: StateLiveData<Any>, private val listener: RequestListenerBuilder<Any>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A new RedoRequestBlock is built on each call with the caller's scope.
        stateLiveData.value = getRepository().executeHttp { RedoRequestBlock(listener = listener, scope = scope)() }
    }
}
