/*
 * Runs a favourite request through repository.executeHttp and writes the result into a
 * StateLiveData. The same work is offered as the FavRequest invokable and as a private
 * CoroutineScope extension.
 */
package com.soldedor.main.fragment

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

// Runs the listener's async call through the repository and publishes the response.
internal class FavRequest(
    private val stateLiveData: StateLiveData<Any>,
    private val listener: RequestListenerBuilder<Any>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Value is assigned once, after executeHttp returns, so each invoke yields a single
        // update.
        stateLiveData.value = repository.executeHttp { listener.mAsync(scope) }
    }
}

/**
 * 执行收藏请求并把结果写入 stateLiveData
 */
private suspend fun CoroutineScope.favRequest(stateLiveData: StateLiveData<Any>, listener: RequestListenerBuilder<Any>) {
    // apply passes the executeHttp result to setValue and returns that same result, which is then
    // dropped.
    repository.executeHttp {
        favRequestAsync(listener, this@favRequest)
    }.apply(stateLiveData::setValue)
}
