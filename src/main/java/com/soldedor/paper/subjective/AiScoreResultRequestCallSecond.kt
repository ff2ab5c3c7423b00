/*
 * Same shape as AiScoreResultRequestCallFirst: a listener and a scope are kept until invoke is
 * called.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.SubjectScoreResult
import kotlinx.coroutines.CoroutineScope

class AiScoreResultRequestCallSecond(
    private val listener: RequestListenerBuilder<SubjectScoreResult>,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(): ApiResponse<SubjectScoreResult> {
        // Each invocation starts a fresh mAsync call on the scope given at construction.
        return listener.mAsync(scope)
    }
}
