/*
 * Runs the listener's asynchronous request through the repository's HTTP wrapper and stores the
 * result as the new state.
 */
package com.soldedor.gzk.fragment

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun runSaveAnswerRequest(
    scope: CoroutineScope,
    stateLiveData: StateLiveData<AATQuestions>,
    listener: RequestListenerBuilder<AATQuestions>
) {
    // The listener's call is bound to the caller's scope, and its wrapped result replaces the
    // state value.
    stateLiveData.value = getRepository().executeHttp {
        listener.mAsync(scope)
    }
}
