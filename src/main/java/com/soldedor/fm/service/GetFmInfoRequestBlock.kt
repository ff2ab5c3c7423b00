/*
 * Forwards to the listener's mAsync with the given scope and returns that response unchanged.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmInfo
import kotlinx.coroutines.CoroutineScope

suspend fun GetFmInfoRequestBlock(listener: RequestListenerBuilder<FmInfo>, scope: CoroutineScope): ApiResponse<FmInfo> {
    return listener.mAsync(scope)
}
