/*
 * Forwards to the listener's mAsync with the given scope and returns that response unchanged.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.PdfList
import kotlinx.coroutines.CoroutineScope

suspend fun GetAllPdfListRequestBlock(listener: RequestListenerBuilder<PdfList>, scope: CoroutineScope): ApiResponse<PdfList> {
    return listener.mAsync(scope)
}
