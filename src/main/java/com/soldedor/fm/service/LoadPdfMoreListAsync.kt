/*
 * Runs the listener's mAsync request for a PdfList in the current scope and returns that response
 * as is.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.PdfList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPdfMoreListAsync(listener: RequestListenerBuilder<PdfList>): ApiResponse<PdfList> {
    return listener.mAsync(this)
}
