/*
 * Runs the listener's mAsync in the calling coroutine scope and returns its result.
 */
package com.soldedor.sac.net

import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.apiResponse(
    listener: RequestListenerBuilder<T>
) = listener.mAsync(this)
