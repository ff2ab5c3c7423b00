/*
 * Extends the repository with a call that fetches the V2 manual scoring status, running it in the
 * caller's scope with correctStatus passed to request.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.StateLiveData
import com.soldedor.gzk.net.ApiService
import com.soldedor.paper.entry.SLManualScoreStatusV2
import com.soldedor.sac.net.request
import kotlinx.coroutines.CoroutineScope

internal fun SLManualViewModule.Repository.fetchCorrectStep(
    scope: CoroutineScope,
    correctStatus: StateLiveData<SLManualScoreStatusV2>
) {
    scope.request(correctStatus) {
        // Keyed by the repository's examId and qid.
        onRequest { ApiService.get().getManualScoreStatusV2(examId, qid) }
    }
}
