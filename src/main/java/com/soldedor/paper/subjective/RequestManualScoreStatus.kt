package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.requestManualScoreStatus(
    stateLiveData: StateLiveData,
    listener: RequestListenerBuilder
) {
    // Suspends until executeHttp returns, then publishes its result as the new value of
    // stateLiveData.
    stateLiveData.value = repository.executeHttp {
        runManualScoreRequest(listener)
    }
}
