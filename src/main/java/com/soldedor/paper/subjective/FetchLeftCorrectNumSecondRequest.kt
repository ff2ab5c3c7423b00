/*
 * Follows the same flow as FetchLeftCorrectNumRequest: it executes the listener's request in the
 * given scope through getRepository().executeHttp and sets the result on the state LiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class FetchLeftCorrectNumSecondRequest<T>(private val stateLiveData: StateLiveData<T>, private val listener: RequestListenerBuilder<T>) {
    suspend fun invoke(scope: CoroutineScope) {
        val result = getRepository().executeHttp { listener.mAsync(scope) }
        stateLiveData.setValue(result)
    }
}
