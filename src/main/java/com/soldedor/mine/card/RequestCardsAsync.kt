/*
 * Suspend lambda that passes the scope to the builder's mAsync and returns that ApiResponse
 * unchanged.
 */
package com.soldedor.mine.card

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

internal val requestCardsAsync: suspend (RequestListenerBuilder<MyCardResult>, CoroutineScope) -> ApiResponse<MyCardResult> = { rb, scope -> rb.mAsync(scope) }
