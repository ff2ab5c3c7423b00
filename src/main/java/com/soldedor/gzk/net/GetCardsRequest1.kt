/*
 * Runs the listener's mAsync block in the supplied scope and returns the GzkCardInfo response it
 * produces, adding nothing around the call.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.GzkCardInfo
import kotlinx.coroutines.CoroutineScope

suspend fun getCardsRequest1(listener: RequestListenerBuilder<GzkCardInfo>, scope: CoroutineScope): ApiResponse<GzkCardInfo> = listener.mAsync.invoke(scope)
