/*
 * Runs a paper-result request, built by the caller's listener, inside the calling coroutine scope.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.AATPaperResult
import kotlinx.coroutines.CoroutineScope

/**
 * The receiver scope goes to mAsync, and its response is returned.
 */
suspend fun CoroutineScope.paperResultRequest1(
    listener: RequestListenerBuilder<AATPaperResult>
): ApiResponse<AATPaperResult> = listener.mAsync(this)
