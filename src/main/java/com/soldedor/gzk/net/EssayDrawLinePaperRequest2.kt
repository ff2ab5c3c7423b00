/*
 * Awaits a prepared EssayDLPaper request by invoking the builder's mAsync block with the caller's
 * coroutine scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayDLPaper
import kotlinx.coroutines.CoroutineScope

suspend fun essayDrawLinePaperRequest2(
    requestListenerBuilder: RequestListenerBuilder<EssayDLPaper>,
    viewModelScope: CoroutineScope
): ApiResponse<EssayDLPaper> {
    // Which request runs depends only on the block the builder was configured with.
    return requestListenerBuilder.mAsync.invoke(viewModelScope)
}
