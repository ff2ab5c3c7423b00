/*
 * Invokes mAsync with the given scope and returns its raw response. It bypasses
 * repository.executeHttp and every listener callback, so the caller must inspect the ApiResponse
 * type itself.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmCateList
import kotlinx.coroutines.CoroutineScope

/**
 * pdf book
 */
suspend fun runPdfCateRequest(
    listener: RequestListenerBuilder<FmCateList>, scope: CoroutineScope
): ApiResponse<FmCateList> {
    return listener.mAsync.invoke(scope)
}
