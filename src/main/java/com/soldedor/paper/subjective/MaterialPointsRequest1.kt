/*
 * Runs listener.mAsync inside the repository's executeHttp and stores whatever executeHttp returns
 * as the new value of data.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.materialPointsRequest1(data: StateLiveData<Any>,
                                                           listener: RequestListenerBuilder<Any>) {
  val repository = getRepository()
  // The function suspends until executeHttp returns, and only then overwrites data's value.
  data.value = repository.executeHttp {
    listener.mAsync(this)
  }
}
