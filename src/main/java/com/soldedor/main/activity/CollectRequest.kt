/*
 * Passes the listener's async block, called with this scope, to repository.executeHttp and stores
 * its result in the given state.
 */
package com.soldedor.main.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.collectRequest(stateLiveData: StateLiveData<T>, listener: RequestListenerBuilder<T>) = repository.executeHttp {
    listener.mAsync.invoke(this@collectRequest)
}.let {
    stateLiveData.value = it
}
