/*
 * Runs the question-results request and publishes whatever the repository returns into observable
 * state.
 */
package com.soldedor.paper.objective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.GzkAATQuestionResults
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

class AnswersRequest(
    private val stateLiveData: StateLiveData<GzkAATQuestionResults>,
    private val listener: RequestListenerBuilder<GzkAATQuestionResults>,
) {
    /**
     * As a member extension, execute can only be called where both a CoroutineScope and this
     * request are receivers.
     */
    suspend fun CoroutineScope.execute() {
        // The repository result for the listener's async call overwrites the previous value.
        stateLiveData.value = repository.executeHttp { listener.mAsync(this) }
    }
}
