/*
 * Follows the same flow as the first finish request: executeHttp runs a fresh
 * ComponentFinishRequest2Block, and its result replaces stateLiveData's value.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class ComponentFinishRequest2(private val stateLiveData: StateLiveData<Any>, private val listener: RequestListenerBuilder<Any>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The caller's scope goes unchanged to the block, where mAsync uses it.
        stateLiveData.value = getRepository().executeHttp { ComponentFinishRequest2Block(listener = listener, scope = scope)() }
    }
}
