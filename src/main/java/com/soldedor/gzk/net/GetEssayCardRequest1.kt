/*
 * Hands the caller's scope to the listener's mAsync and returns its EssayCardBean response as is,
 * adding no checks.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayCardBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun getEssayCardRequest1(
    listener: RequestListenerBuilder<EssayCardBean>,
    scope: CoroutineScope
): ApiResponse<EssayCardBean> = listener.mAsync(scope)
