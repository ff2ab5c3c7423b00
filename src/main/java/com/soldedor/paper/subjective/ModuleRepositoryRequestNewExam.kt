/*
 * Loads a new essay paper: requestNewExam runs a listener's request block through the repository
 * and stores the result in live data, and newExamRequest builds such a block from a paper id and a
 * resource id.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 请求试题信息
 */

internal suspend fun CoroutineScope.requestNewExam(
    data: StateLiveData<EssayNewPaper>,
    listener: RequestListenerBuilder<EssayNewPaper>
) {
    // Run the listener's async block through the repository and publish the response
    data.value = getRepository().executeHttp {
        // this@requestNewExam passes the function's own receiver scope, not the inner block's
        // receiver.
        listener.mAsync(this@requestNewExam)
    }
}

/**
 * Only builds the call; the paper is requested each time the returned lambda is invoked.
 */
internal fun newExamRequest(
    paperId: Int,
    resourceId: Int
): suspend CoroutineScope.() -> ApiResponse<EssayNewPaper> = {
    ApiService.get().requestEssayNewPaper(paperId, resourceId)
}
