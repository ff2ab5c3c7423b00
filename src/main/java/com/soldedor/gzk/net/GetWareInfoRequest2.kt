/*
 * Suspending extension with the same body as getWareInfoRequest1, returning the builder's
 * GzkWareInfo response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkWareInfo
import kotlinx.coroutines.CoroutineScope

/**
 * @描述：接口请求02
 */
 suspend fun RequestListenerBuilder<GzkWareInfo>.getWareInfoRequest2(CoroutineScope: CoroutineScope): ApiResponse<GzkWareInfo> {
    // The result is whatever the receiver's mAsync returns.
    return  mAsync(CoroutineScope)
}
