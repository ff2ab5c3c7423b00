/*
 * Retry form of the subjective loader: executeHttp wraps requestSubjectivesAsyncRetry, and its
 * returned value replaces the live data's current value.
 */
package com.soldedor.mine.card

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadSubjectivesRetry(
    liveData: StateLiveData<MyCardSubjectiveResult>,
    rb: RequestListenerBuilder<MyCardSubjectiveResult>,
) {
    liveData.value = getRepository().executeHttp { requestSubjectivesAsyncRetry(rb, this) }
}
