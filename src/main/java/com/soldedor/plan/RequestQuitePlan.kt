/*
 * Runs the listener's async request through the repository's executeHttp wrapper and stores the
 * result in the given state live data.
 */
package com.soldedor.plan

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 通过仓库执行请求，并把结果写入 stateLiveData
 */
suspend fun CoroutineScope.requestQuitePlan(
    stateLiveData: StateLiveData<Any>,
    listener: RequestListenerBuilder<Any>
) {
    stateLiveData.value = getRepository().executeHttp { requestMAsync(listener, this) }
}
