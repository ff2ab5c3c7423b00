package com.soldedor.gzk.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.RewardUsers
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

// Runs the listener's request through the repository and posts the response to the live data.
class RewardUsersInlinedRequest1(
    private val stateLiveData: StateLiveData<RewardUsers>,
    private val listener: RequestListenerBuilder<RewardUsers>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The function-type receiver arrives here as scope and is handed to mAsync; the live data is
     * set only after executeHttp returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit =
        getRepository().executeHttp { listener.mAsync(scope) }.let { stateLiveData.value = it }
}
