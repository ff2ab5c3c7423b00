/*
 * Runs a collect request through the repository and stores its Boolean result in liveData for
 * observers.
 */
package com.soldedor.main.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun ModuleDetailActivityOnClickCollectRequest1(scope: CoroutineScope,
    liveData: StateLiveData<Boolean>, listener: RequestListenerBuilder<Boolean>) {
  // The listener's async block runs in the caller's scope inside executeHttp.
  liveData.value = getRepository().executeHttp {
    listener.mAsync.invoke(scope)
  }
}
