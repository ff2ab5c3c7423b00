/*
 * Runs the request already held by the listener builder in the caller's scope, returning a new
 * essay paper response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayNewPaper
import kotlinx.coroutines.CoroutineScope

suspend inline fun requestEssayNewPaperAsyncInlined(listener: RequestListenerBuilder<EssayNewPaper>, viewModelScope: CoroutineScope):ApiResponse<EssayNewPaper> {
    // No IDs are passed here; the builder's stored request decides them.
    return listener.mAsync.invoke(viewModelScope)
}
