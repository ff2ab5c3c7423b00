package com.soldedor.gzk.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.RewardUsers
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

// Runs the listener's request through the repository and posts the response to the live data.
class RewardUsersInlinedRequest2 (
    private val stateLiveData: StateLiveData<RewardUsers>,
    private val listener: RequestListenerBuilder<RewardUsers>
) : suspend (CoroutineScope) -> Unit {
    /**
     * As a suspend CoroutineScope.() -> Unit, the receiver comes in as scope and goes to mAsync;
     * the value is posted once executeHttp returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit =
        getRepository().executeHttp { listener.mAsync(scope) }.let { stateLiveData.value = it }
}
