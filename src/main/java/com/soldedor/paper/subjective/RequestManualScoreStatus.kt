package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.ManualScoreStatus
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns at once; liveData gets the response only after the launched request finishes.
 */
fun CoroutineScope.requestManualScoreStatus(
    liveData: StateLiveData<ManualScoreStatus>,
    requestListener: RequestListenerBuilder<ManualScoreStatus>
) {
    launch {
        // The listener's async block runs with the launching coroutine's scope; executeHttp
        // returns before the result is published as the new value of liveData.
        liveData.value = getRepository().executeHttp { runManualScoreRequest(requestListener) }
    }
}
