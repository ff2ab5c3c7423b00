package com.soldedor.main.fragment

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.entry.DnaComments
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

// Runs the listener's async call through the repository and publishes the response.
internal class GetCommentsRequest(
    private val stateLiveData: StateLiveData<DnaComments>,
    private val listener: RequestListenerBuilder<DnaComments>
) {
    /**
     * Suspends until executeHttp returns; observers then get the loaded comments as a single
     * assignment.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
    }
}
