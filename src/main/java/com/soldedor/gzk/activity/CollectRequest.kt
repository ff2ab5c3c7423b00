/*
 * Runs a listener's async block through repository.executeHttp and stores the returned result in
 * the given state LiveData.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * 异步请求
 *
 * @param stateLiveData 状态liveData
 * @param listener 监听器构造
 */
private suspend fun <T> CoroutineScope.collectRequest(stateLiveData: StateLiveData<T>, listener: RequestListenerBuilder<T>) {
    // The block receives the enclosing coroutine scope as its argument.
    stateLiveData.value = repository.executeHttp { listener.mAsync.invoke(this@collectRequest) }
}
