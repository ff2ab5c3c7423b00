/*
 * Runs a list request held by a listener and sends its outcome to that listener's callbacks. The
 * request runs through loadMoreAsync inside repository.executeHttp. The subtype of the response
 * picks at most one of the success, empty, failed or error actions.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmList
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadMoreRequest(listener: RequestListenerBuilder<FmList>) {
    when (val response = repository.executeHttp { loadMoreAsync(listener) }) {
        is ApiSuccessResponse -> {
            listener.mSuccessListenerAction?.invoke(response.response)
        }
        is ApiEmptyResponse -> {
            listener.mEmptyListenerAction?.invoke()
        }
        is ApiFailedResponse -> {
            listener.mFailedListenerAction?.invoke(response.code, response.message)
        }
        is ApiErrorResponse -> {
            listener.mErrorListenerAction?.invoke(response.throwable)
        }
    }
    // This runs after whichever branch matched, so completion fires once per call, unless a
    // callback above throws.
    listener.mCompleteListenerAction?.invoke()
}
