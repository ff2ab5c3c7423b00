/*
 * Runs the listener's stored mAsync request in the current coroutine scope and returns its
 * response unchanged.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadMoreAsync(listener: RequestListenerBuilder<FmList>): ApiResponse<FmList> {
    return listener.mAsync(this)
}
