/*
 * Same body as getEssayCardRequest1: awaits listener.mAsync in the given scope and returns the
 * EssayCardBean response without change.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayCardBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun getEssayCardRequest2(
    listener: RequestListenerBuilder<EssayCardBean>,
    scope: CoroutineScope
): ApiResponse<EssayCardBean> = listener.mAsync(scope)
