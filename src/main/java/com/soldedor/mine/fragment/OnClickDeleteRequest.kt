/*
 * Runs the listener's async request through repository.executeHttp and publishes whatever result
 * it returns to the given StateLiveData.
 */
package com.soldedor.mine.fragment

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onClickDeleteRequest(stateLiveData: StateLiveData<Any>, listener: RequestListenerBuilder<Any>) {
    stateLiveData.value = repository.executeHttp{ listener.mAsync(this)}
}
