/*
 * Runs the first AI score request through repository.executeHttp and stores the outcome in a
 * StateLiveData of SubjectScoreResult.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

class AiScoreResultRequestFirst(
    private val stateLiveData: StateLiveData<SubjectScoreResult>,
    private val listener: RequestListenerBuilder<SubjectScoreResult>
) {

    /**
     * The CoroutineScope receiver is passed on as this@execute, so the request runs in the
     * caller's scope.
     */
    suspend fun CoroutineScope.execute() {
        // A new call object is built on each execute, and its result replaces the current value.
        stateLiveData.value =
            repository.executeHttp { AiScoreResultRequestCallFirst(listener, this@execute)() }
    }
}
