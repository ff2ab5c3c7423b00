/*
 * Runs the listener's subjective paper info request through the shared executeHttp helper and
 * publishes the returned value.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.paper.entry.SubjectivePaperInfo
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

suspend fun requestCoverRequest2(
    stateLiveData: StateLiveData<SubjectivePaperInfo>,
    listener: RequestListenerBuilder<SubjectivePaperInfo>,
    scope: CoroutineScope
) {
    // The assignment waits for the suspended executeHttp call, and mAsync receives the caller's
    // coroutine scope.
    stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
}
