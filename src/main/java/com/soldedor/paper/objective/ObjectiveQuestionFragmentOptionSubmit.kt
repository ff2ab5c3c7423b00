package com.soldedor.paper.objective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the listener's async request in this scope and posts the response to [stateLiveData].
 */
internal suspend fun CoroutineScope.loadOptionSubmit(
    stateLiveData: StateLiveData<AATQuestions>,
    listener: RequestListenerBuilder<AATQuestions>
) {
    // The listener's async block runs in this scope, and whatever executeHttp returns replaces the
    // LiveData value.
    stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@loadOptionSubmit) }
}
