/*
 * Sends the listener's async request in the given scope through executeHttp on getRepository(),
 * then writes whatever result comes back into the state LiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class FetchLeftCorrectNumRequest<T>(private val stateLiveData: StateLiveData<T>, private val listener: RequestListenerBuilder<T>) {
    suspend fun invoke(scope: CoroutineScope) {
        val result = getRepository().executeHttp { listener.mAsync(scope) }
        stateLiveData.setValue(result)
    }
}
