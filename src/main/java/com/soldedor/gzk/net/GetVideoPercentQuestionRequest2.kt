/*
 * Suspending extension that matches getVideoPercentQuestionRequest1 line for line and returns the
 * builder's VideoPercent response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.VideoPercent
import kotlinx.coroutines.CoroutineScope

/**
 * @描述：接口请求02
 */
 suspend fun RequestListenerBuilder<VideoPercent>.getVideoPercentQuestionRequest2(
    CoroutineScope: CoroutineScope
): ApiResponse<VideoPercent> {
    // mAsync on the receiver, given the passed scope, produces the result.
    return  mAsync(CoroutineScope)
}
