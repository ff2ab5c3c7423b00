/*
 * Executes the listener's ManualRecommentModules request via the repository's executeHttp and
 * places the result into the given state live data.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class FetchSuggestModuleRequest2(
    private val stateLiveData: StateLiveData<ManualRecommentModules>,
    private val listener: RequestListenerBuilder<ManualRecommentModules>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each invocation performs a new request and overwrites the previous value once that
        // request finishes.
        stateLiveData.value = getRepository().executeHttp { listener.mAsync(scope) }
    }
}
