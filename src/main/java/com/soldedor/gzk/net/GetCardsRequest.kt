/*
 * Suspends to run the listener's mAsync in the given scope and returns its card-info ApiResponse
 * unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkCardInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun getCardsRequest(
    listener: RequestListenerBuilder<GzkCardInfo>,
    scope: CoroutineScope
): ApiResponse<GzkCardInfo> = listener.mAsync(scope)
