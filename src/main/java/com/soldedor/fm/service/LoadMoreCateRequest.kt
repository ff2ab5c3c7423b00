/*
 * Sends the listener's category request through the shared repository and routes the typed result
 * to one callback. Success passes the FmCateList payload, failure passes a code and message, error
 * passes the throwable, and empty passes no argument.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmCateList
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the listener's request and dispatches the result to its callbacks.
 */
suspend fun CoroutineScope.loadMoreCateRequest(listener: RequestListenerBuilder<FmCateList>) {
    when (val response = repository.executeHttp { listener.mAsync.invoke(this) }) {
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
    // Because it follows the when, completion runs after whichever outcome callback matched. Unset
    // callbacks are skipped by the safe call.
    listener.mCompleteListenerAction?.invoke()
}
