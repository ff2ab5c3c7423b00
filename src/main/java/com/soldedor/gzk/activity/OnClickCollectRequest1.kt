/*
 * Runs a Boolean collect request: OnClickCollectRequestCall1 wraps the listener's async block,
 * executeHttp runs it, and its result becomes the state LiveData's value.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

class OnClickCollectRequest1(private val stateLiveData: StateLiveData<Boolean>, private val listener: RequestListenerBuilder<Boolean>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    stateLiveData.value = getRepository().executeHttp(OnClickCollectRequestCall1(listener, scope))
  }
}
