/*
 * Runs the listener's async request in the given scope through the repository's executeHttp, then
 * stores the resulting value in the supplied StateLiveData.
 */
package com.soldedor.main.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend fun unlockModuleRequest(
    stateLiveData: StateLiveData<Any>,
    listener: RequestListenerBuilder<Any>,
    scope: CoroutineScope
) {
    stateLiveData.value = getRepository().executeHttp {
        listener.mAsync(scope)
    }
}
