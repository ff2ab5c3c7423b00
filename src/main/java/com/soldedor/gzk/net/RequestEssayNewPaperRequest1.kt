/*
 * Suspending extension that returns the EssayNewPaper response of its RequestListenerBuilder
 * receiver, using a caller-supplied scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayNewPaper
import kotlinx.coroutines.CoroutineScope

/**
 * @描述：接口请求01
 */
 suspend fun RequestListenerBuilder<EssayNewPaper>.requestEssayNewPaperRequest1(
    CoroutineScope: CoroutineScope
): ApiResponse<EssayNewPaper> {
    // The entire result comes from mAsync on the receiver.
    return mAsync(CoroutineScope)
}
