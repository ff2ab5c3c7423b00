/*
 * Runs the card request through the repository's executeHttp wrapper and stores the value it
 * returns in the supplied state live data.
 */
package com.soldedor.mine.card

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCards(
    liveData: StateLiveData<MyCardResult>,
    rb: RequestListenerBuilder<MyCardResult>,
) {
    liveData.value = getRepository().executeHttp { requestCardsAsync(rb, this) }
}
