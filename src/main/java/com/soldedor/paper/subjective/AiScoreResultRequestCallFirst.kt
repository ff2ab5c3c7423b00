/*
 * Holds a SubjectScoreResult request listener together with a CoroutineScope, so the request can
 * be started later by invoking the object like a function.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.SubjectScoreResult
import kotlinx.coroutines.CoroutineScope

class AiScoreResultRequestCallFirst(
    private val listener: RequestListenerBuilder<SubjectScoreResult>,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(): ApiResponse<SubjectScoreResult> {
        // Nothing is cached, so each invocation calls mAsync again with the stored scope.
        return listener.mAsync(scope)
    }
}
