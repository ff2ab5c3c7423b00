/*
 * Awaits a prepared EssayDLAnswers request by invoking the builder's mAsync block with the
 * caller's coroutine scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayDLAnswers
import kotlinx.coroutines.CoroutineScope

suspend fun essayDrawLineAnswersRequest2(
    requestListenerBuilder: RequestListenerBuilder<EssayDLAnswers>,
    viewModelScope: CoroutineScope
): ApiResponse<EssayDLAnswers> {
    // Which request runs depends only on the block the builder was configured with.
    return requestListenerBuilder.mAsync.invoke(viewModelScope)
}
