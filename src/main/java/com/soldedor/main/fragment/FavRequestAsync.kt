/*
 * Forwards an untyped request listener to mAsync in the supplied scope, returning its result.
 */
package com.soldedor.main.fragment

import com.rensalia.net.RequestListenerBuilder
import kotlinx.coroutines.CoroutineScope

internal suspend fun favRequestAsync(listener: RequestListenerBuilder<Any>, scope: CoroutineScope) = listener.mAsync(scope)
