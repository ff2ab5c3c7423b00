/*
 * Loads subjective paper info by running the listener's mAsync call through the repository and
 * storing the outcome.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.paper.entry.SubjectivePaperInfo
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

suspend fun requestCoverRequest1(
    stateLiveData: StateLiveData<SubjectivePaperInfo>,
    listener: RequestListenerBuilder<SubjectivePaperInfo>,
    scope: CoroutineScope
) {
    // The state holder is updated only after executeHttp returns, using the scope the caller
    // passes in.
    stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
}
