/*
 * Suspending extension that returns the VideoPercent response of its RequestListenerBuilder
 * receiver, using a caller-supplied scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.VideoPercent
import kotlinx.coroutines.CoroutineScope

/**
 * @描述：接口请求01
 */
 suspend fun RequestListenerBuilder<VideoPercent>.getVideoPercentQuestionRequest1(
    CoroutineScope: CoroutineScope
): ApiResponse<VideoPercent> {
    // The whole result comes from the receiver's mAsync call.
    return  mAsync(CoroutineScope)
}
