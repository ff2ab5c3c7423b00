/*
 * Loads an essay paper's answer: requestAnswer runs a listener's request block through the
 * repository and stores the result in live data, and answerRequest builds such a block for an exam
 * id.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 请求试卷答案
 */

internal suspend fun CoroutineScope.requestAnswer(
    data: StateLiveData<EssayPaperAnswer>,
    listener: RequestListenerBuilder<EssayPaperAnswer>
) {
    // Run the listener's async block through the repository and publish the response
    data.value = getRepository().executeHttp {
        // this@requestAnswer passes the function's own receiver scope, not the inner block's
        // receiver.
        listener.mAsync(this@requestAnswer)
    }
}

/**
 * Only builds the call; the answer is fetched each time the returned lambda is invoked.
 */
internal fun answerRequest(
    examId: Int
): suspend CoroutineScope.() -> ApiResponse<EssayPaperAnswer> = {
    ApiService.get().getEssayPaperAnswer(examId)
}
