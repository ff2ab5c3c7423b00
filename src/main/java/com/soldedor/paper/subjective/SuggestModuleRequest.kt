package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

internal class SuggestModuleRequest(
    private val stateLiveData: StateLiveData<ManualRecommentModules>,
    private val listener: RequestListenerBuilder<ManualRecommentModules>
) {

    // Runs the listener's async block through the shared repository and publishes the response.
    suspend fun run(scope: CoroutineScope) {
        // The imported top-level repository, not a field, runs the call, and scope becomes the
        // receiver for mAsync.
        stateLiveData.value = repository.executeHttp<ManualRecommentModules> { listener.mAsync(scope) }
    }

}
