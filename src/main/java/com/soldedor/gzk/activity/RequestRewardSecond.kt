/*
 * Follows the same steps as requestRewardFirst: the builder's request runs in scope inside the
 * repository's executeHttp, and the result becomes the live data's value.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.ModuleProfile
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend inline fun requestRewardSecond(
  livedata: StateLiveData<ModuleProfile>,
  listenerBuilder: RequestListenerBuilder<ModuleProfile>,
  scope: CoroutineScope
) {
  val repository = getRepository()
  livedata.value = repository.executeHttp {
    listenerBuilder.mAsync(scope)
  }
}
