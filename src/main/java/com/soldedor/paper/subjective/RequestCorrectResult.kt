/*
 * Extends the repository with a call that fetches the V2 AI score, running it in the caller's
 * scope with correctResult passed to request.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.net.request
import kotlinx.coroutines.CoroutineScope

internal fun SLManualViewModule.Repository.fetchCorrectResult(
    scope: CoroutineScope,
    correctResult: StateLiveData<SubjectScoreResult>
) {
    scope.request(correctResult) {
        // Only examId is sent here, unlike the other two calls, which also send qid.
        onRequest { ApiService.get().getSLAiScoreV2(examId) }
    }
}
