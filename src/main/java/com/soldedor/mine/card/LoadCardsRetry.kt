/*
 * Same flow as the plain card loader, except the executeHttp block calls requestCardsAsyncRetry,
 * so the stored value comes from that lambda.
 */
package com.soldedor.mine.card

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCardsRetry(
    liveData: StateLiveData<MyCardResult>,
    rb: RequestListenerBuilder<MyCardResult>,
) {
    liveData.value = getRepository().executeHttp { requestCardsAsyncRetry(rb, this) }
}
