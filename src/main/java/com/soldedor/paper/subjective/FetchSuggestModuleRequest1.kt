/*
 * Runs the listener's request for ManualRecommentModules through the shared repository's HTTP
 * executor and publishes the result as live state.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class FetchSuggestModuleRequest1(
    private val stateLiveData: StateLiveData<ManualRecommentModules>,
    private val listener: RequestListenerBuilder<ManualRecommentModules>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The live data is written once, after executeHttp returns, so observers never see a
        // partial result.
        stateLiveData.value = getRepository().executeHttp { listener.mAsync(scope) }
    }
}
