/*
 * Runs a module detail request through the repository and publishes its result to liveData.
 */
package com.soldedor.main.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.entry.ModuleDetail
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun ModuleDetailActivityGetModuleDetailRequest2(scope: CoroutineScope,
    liveData: StateLiveData<ModuleDetail>, listener: RequestListenerBuilder<ModuleDetail>) {
  // The value executeHttp returns for the wrapped block is assigned straight to liveData.value.
  liveData.value = getRepository().executeHttp {
    // The listener's async block gets the caller's scope.
    listener.mAsync.invoke(scope)
  }
}
