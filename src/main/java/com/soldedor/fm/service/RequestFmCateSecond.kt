/*
 * Hands the listener's mAsync request to repository.executeHttp and maps the four response types
 * to the listener's success, empty, failed or error callback. A completion callback follows in
 * every case.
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
 * Runs the listener's request and hands the result to the matching callback.
 */
suspend fun CoroutineScope.requestFmCateSecond(
    listener: RequestListenerBuilder<FmCateList>
) {
    val response = repository.executeHttp {
        listener.mAsync.invoke(this@requestFmCateSecond)
    }
    // Each outcome type maps to exactly one callback. If that callback was left null, the outcome
    // is ignored.
    when (response) {
        is ApiSuccessResponse -> {
            listener.mSuccessListenerAction?.invoke(response.response)
        }

        is ApiEmptyResponse -> {
            listener.mEmptyListenerAction?.invoke()
        }

        is ApiFailedResponse -> {
            listener.mFailedListenerAction?.invoke(
                response.code,
                response.message
            )
        }

        is ApiErrorResponse -> {
            listener.mErrorListenerAction?.invoke(response.throwable)
        }
    }
    // Runs after any result callback, so UI cleanup placed here happens for every outcome that
    // returns normally.
    listener.mCompleteListenerAction?.invoke()
}
