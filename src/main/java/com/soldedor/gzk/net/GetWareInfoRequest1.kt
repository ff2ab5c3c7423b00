/*
 * Suspending extension that yields the GzkWareInfo response of its RequestListenerBuilder
 * receiver.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkWareInfo
import kotlinx.coroutines.CoroutineScope

/**
 * @描述：接口请求01
 */
 suspend fun RequestListenerBuilder<GzkWareInfo>.getWareInfoRequest1(CoroutineScope: CoroutineScope): ApiResponse<GzkWareInfo> {
    // The receiver's mAsync, run with the caller's scope, yields the result.
    return  mAsync(CoroutineScope)
}
