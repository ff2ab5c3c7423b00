/*
 * Extends the repository with a call that checks whether manual scoring is complete, running it in
 * the caller's scope with completed passed to request.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.ManualCompletedResult
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.net.request
import kotlinx.coroutines.CoroutineScope

internal fun SLManualViewModule.Repository.fetchCompleted(
    scope: CoroutineScope,
    completed: StateLiveData<ManualCompletedResult>
) {
    scope.request(completed) {
        // Uses the repository's current examId and qid.
        onRequest { ApiService.get().getManualScoreIsComplete(examId, qid) }
    }
}
