/*
 * Runs a listener's async block through the repository's HTTP executor and stores the wrapped
 * result in the given StateLiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.requestQuestionRequest2(stateLiveData: StateLiveData<T>, listener: RequestListenerBuilder<T>) {
    // The LiveData value is set once, only after the request completes.
    stateLiveData.value = getRepository().executeHttp {
        // The labeled receiver hands mAsync the caller's CoroutineScope, not the executor block's
        // own receiver.
        listener.mAsync.invoke(this@requestQuestionRequest2)
    }
}
