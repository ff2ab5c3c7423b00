package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

// Runs the listener's async request through the repository and publishes the response.
suspend fun CoroutineScope.redoRequest1(data: StateLiveData<Any>, listener: RequestListenerBuilder<Any>) {
    // Passes the caller's scope to mAsync via this@redoRequest1; data updates only after
    // executeHttp returns.
    data.value = repository.executeHttp { listener.mAsync(this@redoRequest1) }
}

internal class RedoRequest1(
    private val stateLiveData: StateLiveData<Any>,
    private val listener: RequestListenerBuilder<Any>
) {

    // Runs the listener's async block through the shared repository and publishes the response.
    suspend fun run(scope: CoroutineScope) {
        // Each run overwrites the previous value with whatever executeHttp returns for the untyped
        // response.
        stateLiveData.value = repository.executeHttp<Any> { listener.mAsync(scope) }
    }
}
