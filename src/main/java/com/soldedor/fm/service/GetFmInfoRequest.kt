/*
 * Fetches FmInfo through the shared repository using the listener's async block, via
 * GetFmInfoRequestBlock. It then calls the optional listener callback for the response kind,
 * followed by complete.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmInfo
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getFmInfoRequest(listener: RequestListenerBuilder<FmInfo>) {
    // The request comes from listener.mAsync, and GetFmInfoRequestBlock adds no work of its own.
    val response = repository.executeHttp { GetFmInfoRequestBlock(listener, this) }
    when (response) {
        is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
        is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
        is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
        is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
    }
    // Complete is called on every path reaching here, after the matching callback.
    listener.mCompleteListenerAction?.invoke()
}
