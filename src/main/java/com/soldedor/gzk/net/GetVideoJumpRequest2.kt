/*
 * Suspending extension with the same body as getVideoJumpRequest1, returning the builder's
 * VideoJump response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.VideoJump
import kotlinx.coroutines.CoroutineScope

/**
 * @描述：接口请求02
 */
 suspend fun RequestListenerBuilder<VideoJump>.getVideoJumpRequest2(CoroutineScope: CoroutineScope):ApiResponse<VideoJump>{
    // The result is whatever mAsync on the receiver returns for this scope.
    return mAsync(CoroutineScope)
}
