/*
 * Used by the subjective retry loader: calls the builder's mAsync with the given scope and returns
 * its response.
 */
package com.soldedor.mine.card

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

internal val requestSubjectivesAsyncRetry: suspend (RequestListenerBuilder<MyCardSubjectiveResult>, CoroutineScope) -> ApiResponse<MyCardSubjectiveResult> = { rb, scope -> rb.mAsync(scope) }
