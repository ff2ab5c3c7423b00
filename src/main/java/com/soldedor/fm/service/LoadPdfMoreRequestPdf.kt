/*
 * Sends a PdfList request from the listener through loadPdfMoreListAsync, wrapped by
 * repository.executeHttp. It then calls the listener action for the response's subtype. The
 * success action receives the PdfList, and the empty action receives no arguments.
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

internal suspend fun CoroutineScope.loadPdfMoreRequestPdf(listener: RequestListenerBuilder<PdfList>) {
    // An outcome whose action was never set is dropped without notice. Only the completion action
    // below still runs.
    when (val response = repository.executeHttp { loadPdfMoreListAsync(listener) }) {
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
    // This is called once after the when block, whichever response type came back.
    listener.mCompleteListenerAction?.invoke()
}
