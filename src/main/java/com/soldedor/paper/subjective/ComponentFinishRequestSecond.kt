/*
 * Runs the second component-finish request, feeding the executeHttp result into the given
 * StateLiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

class ComponentFinishRequestSecond(
    private val stateLiveData: StateLiveData<Any>,
    private val listener: RequestListenerBuilder<Any>
) {

    /**
     * The receiver scope is forwarded, so the caller decides the request's lifetime.
     */
    suspend fun CoroutineScope.execute() {
        stateLiveData.value =
            repository.executeHttp { ComponentFinishRequestCallSecond(listener, this@execute)() }
    }
}
