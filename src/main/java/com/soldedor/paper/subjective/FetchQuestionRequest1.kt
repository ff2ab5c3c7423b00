/*
 * Runs the listener's asynchronous essay-paper request through the shared repository's HTTP
 * executor and publishes the result to the given state live data.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class FetchQuestionRequest1(
    private val stateLiveData: StateLiveData<EssayPaper>,
    private val listener: RequestListenerBuilder<EssayPaper>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The assignment happens only once executeHttp finishes, and it replaces whatever value
        // observers saw before.
        stateLiveData.value = getRepository().executeHttp { listener.mAsync(scope) }
    }
}
