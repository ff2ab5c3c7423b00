/*
 * Works like getAllPdfListRequest, but for a PdfList response. The async call is wrapped in
 * GetAllPdfListRequestBlock. The result goes to the matching optional listener callback, and
 * complete fires last.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.PdfList
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getAllPdfListRequest2(listener: RequestListenerBuilder<PdfList>) {
    // The wrapper only forwards to listener.mAsync, so the request itself still comes from the
    // listener.
    val response = repository.executeHttp { GetAllPdfListRequestBlock(listener, this) }
    when (response) {
        is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
        is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
        is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
        is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
    }
    // Complete runs after any of the four branches, so it suits cleanup such as ending a loading
    // state.
    listener.mCompleteListenerAction?.invoke()
}
