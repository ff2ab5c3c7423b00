/*
 * Requests an essay paper via the listener's mAsync inside executeHttp, then publishes that
 * result.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

suspend fun getPaperRequest2(
    stateLiveData: StateLiveData<EssayPaper>,
    listener: RequestListenerBuilder<EssayPaper>,
    scope: CoroutineScope
) {
    // The suspending call finishes before its value is assigned, so observers never see a partial
    // result.
    stateLiveData.value = repository.executeHttp {
        listener.mAsync(scope)
    }
}
