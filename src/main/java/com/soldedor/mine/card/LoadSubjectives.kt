/*
 * Runs the subjective request through the repository's executeHttp wrapper and assigns the value
 * it returns to the supplied state live data.
 */
package com.soldedor.mine.card

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadSubjectives(
    liveData: StateLiveData<MyCardSubjectiveResult>,
    rb: RequestListenerBuilder<MyCardSubjectiveResult>,
) {
    liveData.value = getRepository().executeHttp { requestSubjectivesAsync(rb, this) }
}
