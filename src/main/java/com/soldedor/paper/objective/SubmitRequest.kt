/*
 * Sends the answer submission through the repository and exposes the submit result as observable
 * state.
 */
package com.soldedor.paper.objective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.AATSubmitBean
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

class SubmitRequest(
    private val stateLiveData: StateLiveData<AATSubmitBean>,
    private val listener: RequestListenerBuilder<AATSubmitBean>,
) {
    /**
     * Callable only with a CoroutineScope receiver in context, like the other request classes.
     */
    suspend fun CoroutineScope.execute() {
        // Replaces any earlier submit result with this call's outcome.
        stateLiveData.value = repository.executeHttp { listener.mAsync(this) }
    }
}
