/*
 * Sends listener.mAsync through executeHttp on the repository, then stores the result as data's
 * value.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.newExamRequest2(
  data: StateLiveData<Any>,
  listener: RequestListenerBuilder<Any>
) {
  val repository = getRepository()
  // data changes only once this suspending call returns.
  data.value = repository.executeHttp {
    listener.mAsync(this)
  }
}
