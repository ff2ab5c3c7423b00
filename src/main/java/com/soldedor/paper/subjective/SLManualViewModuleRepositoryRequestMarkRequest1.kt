/*
 * Runs requestMarkRequest1Async inside repository.executeHttp and publishes the outcome through
 * the given StateLiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.requestMarkRequest1(stateLiveData: StateLiveData<Any>, listener: RequestListenerBuilder<Any>) {
	// The old value stays in stateLiveData until executeHttp returns, because the assignment waits
	// on that suspending call.
	stateLiveData.value = repository.executeHttp { requestMarkRequest1Async(listener) }
}
