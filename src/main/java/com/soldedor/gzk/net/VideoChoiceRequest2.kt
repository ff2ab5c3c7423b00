/*
 * Runs the listener's mAsync for VideoChoice with the given CoroutineScope and returns its
 * ApiResponse, with the same body as VideoChoiceRequest1.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.VideoChoice
import kotlinx.coroutines.CoroutineScope

/**
 * 在scope中执行listener的mAsync，请求VideoChoiceQuestion
 * @property listener RequestListenerBuilder
 * @property scope CoroutineScope
 */
class VideoChoiceRequest2(
    private val listener: RequestListenerBuilder<VideoChoice>,
    private val scope: CoroutineScope
) {

    /**
     * A change here is not applied to VideoChoiceRequest1, and the two stay separate.
     */
    suspend operator fun invoke(): ApiResponse<VideoChoice> {
        return listener.mAsync.invoke(scope)
    }
}
