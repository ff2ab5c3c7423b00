package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

// Runs the listener's async request through the repository and publishes the response.
suspend fun CoroutineScope.redoRequest2(data: StateLiveData<Any>, listener: RequestListenerBuilder<Any>) {
    // Passes the caller's scope to mAsync via this@redoRequest2; data updates only after
    // executeHttp returns.
    data.value = repository.executeHttp { listener.mAsync(this@redoRequest2) }
}
