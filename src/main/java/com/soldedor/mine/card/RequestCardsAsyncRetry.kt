/*
 * Suspend lambda used by the card retry loader; it passes the scope to the builder's mAsync.
 */
package com.soldedor.mine.card

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

internal val requestCardsAsyncRetry: suspend (RequestListenerBuilder<MyCardResult>, CoroutineScope) -> ApiResponse<MyCardResult> = { rb, scope -> rb.mAsync(scope) }
