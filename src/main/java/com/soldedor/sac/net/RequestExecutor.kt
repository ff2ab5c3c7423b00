/*
 * Executes a listener request through the repository's executeHttp and stores its result in
 * stateLiveData.
 */
package com.soldedor.sac.net

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.executeRequest(
    stateLiveData: StateLiveData<T>,
    listener: RequestListenerBuilder<T>
) {
    stateLiveData.value = getRepository().executeHttp {
        // The label passes the outer CoroutineScope receiver, not the lambda's own receiver.
        listener.mAsync(this@executeRequest)
    }
}
