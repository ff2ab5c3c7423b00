package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

internal class RedoRequest2(
    private val stateLiveData: StateLiveData<Any>,
    private val listener: RequestListenerBuilder<Any>
) {

    // Runs the listener's async block through the shared repository and publishes the response.
    suspend fun run(scope: CoroutineScope) {
        // scope is passed as the receiver of mAsync, and the result replaces any earlier value in
        // stateLiveData.
        stateLiveData.value = repository.executeHttp<Any> { with(scope) { listener.mAsync() } }
    }

}
