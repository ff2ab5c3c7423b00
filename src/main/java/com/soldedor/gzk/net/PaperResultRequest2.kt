/*
 * Runs a paper-result request, built by the caller's listener, inside the calling coroutine scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.AATPaperResult
import kotlinx.coroutines.CoroutineScope

/**
 * Has the same body as paperResultRequest1: the receiver scope goes to mAsync.
 */
suspend fun CoroutineScope.paperResultRequest2(
    listener: RequestListenerBuilder<AATPaperResult>
): ApiResponse<AATPaperResult> = listener.mAsync(this)
