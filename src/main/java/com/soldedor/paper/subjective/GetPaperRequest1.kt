/*
 * Fetches an essay paper through the repository's executeHttp wrapper and stores the result in a
 * state holder.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

suspend fun getPaperRequest1(
    stateLiveData: StateLiveData<EssayPaper>,
    listener: RequestListenerBuilder<EssayPaper>,
    scope: CoroutineScope
) {
    // The caller's scope goes to mAsync, and the state is written only after executeHttp returns.
    stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
}
