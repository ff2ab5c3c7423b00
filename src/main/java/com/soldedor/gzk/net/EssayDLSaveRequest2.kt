/*
 * Awaits a request prepared elsewhere by invoking the builder's mAsync block with the given scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

suspend fun essayDLSaveRequest2(
    requestListenerBuilder: RequestListenerBuilder<Any>,
    viewModelScope: CoroutineScope
): ApiResponse<Any> {
    // The request that runs, and its arguments, come only from the block set on the builder.
    return requestListenerBuilder.mAsync.invoke(viewModelScope)
}
