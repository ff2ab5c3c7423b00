/*
 * Runs the listener's mAsync request for a category list in the current scope and returns that
 * response as is.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmCateList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPdfMoreAsync(listener: RequestListenerBuilder<FmCateList>): ApiResponse<FmCateList> {
    return listener.mAsync(this)
}
