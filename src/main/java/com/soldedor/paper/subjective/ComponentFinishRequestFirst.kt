/*
 * Runs the first component-finish request through repository.executeHttp and publishes the untyped
 * response to its StateLiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

class ComponentFinishRequestFirst(
    private val stateLiveData: StateLiveData<Any>,
    private val listener: RequestListenerBuilder<Any>
) {

    /**
     * Must be called on a CoroutineScope receiver, which is forwarded to the call object.
     */
    suspend fun CoroutineScope.execute() {
        // Builds a new call object for each execute.
        stateLiveData.value =
            repository.executeHttp { ComponentFinishRequestCallFirst(listener, this@execute)() }
    }
}
