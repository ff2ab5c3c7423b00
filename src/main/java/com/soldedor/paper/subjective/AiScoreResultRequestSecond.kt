/*
 * Runs the second AI score request through repository.executeHttp and writes the response into the
 * given StateLiveData.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

class AiScoreResultRequestSecond(
    private val stateLiveData: StateLiveData<SubjectScoreResult>,
    private val listener: RequestListenerBuilder<SubjectScoreResult>
) {

    /**
     * The receiver scope becomes the scope handed to AiScoreResultRequestCallSecond, so callers
     * choose where the request runs.
     */
    suspend fun CoroutineScope.execute() {
        // Each execute overwrites the previous value with the newest response.
        stateLiveData.value =
            repository.executeHttp { AiScoreResultRequestCallSecond(listener, this@execute)() }
    }
}
