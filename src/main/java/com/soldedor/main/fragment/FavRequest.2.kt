package com.soldedor.main.fragment

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * 执行收藏请求并把结果写入 stateLiveData
 */
private suspend fun CoroutineScope.favRequest(stateLiveData: StateLiveData, listener: RequestListenerBuilder) {
    repository.executeHttp {
        // The labelled this hands favRequest's own CoroutineScope receiver to mAsync; the result
        // goes to setValue.
        favRequestAsync(listener, this@favRequest)
    }.apply(stateLiveData::setValue)
}
