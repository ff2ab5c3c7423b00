/*
 * Runs the builder's request in the given scope through the shared repository's executeHttp, and
 * publishes the result as the live data's value.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.ModuleProfile
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend inline fun requestRewardFirst(
  livedata: StateLiveData<ModuleProfile>,
  listenerBuilder: RequestListenerBuilder<ModuleProfile>,
  scope: CoroutineScope
) {
  val repository = getRepository()
  livedata.value = repository.executeHttp {
    listenerBuilder.mAsync(scope)
  }
}
