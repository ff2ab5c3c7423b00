/*
 * Runs the listener's own async block through the shared repository's executeHttp. It then sends
 * the wrapped response to the one listener callback that matches its kind.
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

suspend fun CoroutineScope.getAllPdfListRequest(listener: RequestListenerBuilder<FmCateList>) {
    val response = repository.executeHttp { listener.mAsync(this) }
    // Success passes the payload, failure passes code and message, and error passes the throwable.
    // Any callback left null is skipped.
    when (response) {
        is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
        is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
        is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(
            response.code,
            response.message
        )

        is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
    }
    // Complete fires after whichever branch ran, for success, empty, failure or error alike.
    listener.mCompleteListenerAction?.invoke()
}
