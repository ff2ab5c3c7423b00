/*
 * Runs one HTTP request described by a listener builder and reports its outcome through that
 * builder's callbacks. The builder's mAsync is invoked with the given scope inside the
 * repository's executeHttp. The response subtype then selects one of the success, empty, failed or
 * error actions, and the complete action runs afterwards.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

private suspend fun requestSetFinishRate(listener: RequestListenerBuilder<Any>, scope : CoroutineScope) {
    getRepository().run {
        // Each action is nullable, so an unset one makes that outcome a silent no-op.
        when (val response = executeHttp{listener.mAsync.invoke(scope)}) {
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
    }
    // This sits outside run, so it fires after whichever branch ran, even when that branch's
    // action was null.
    listener.mCompleteListenerAction?.invoke()
}
