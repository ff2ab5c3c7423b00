/*
 * Suspend lambda for subjectives that passes the scope to the builder's mAsync and returns its
 * response.
 */
package com.soldedor.mine.card

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

internal val requestSubjectivesAsync: suspend (RequestListenerBuilder<MyCardSubjectiveResult>, CoroutineScope) -> ApiResponse<MyCardSubjectiveResult> = { rb, scope -> rb.mAsync(scope) }
