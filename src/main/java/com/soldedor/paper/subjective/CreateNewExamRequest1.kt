/*
 * Runs a request defined by the listener through the repository's HTTP execution and stores the
 * result.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 通过仓库执行监听器的异步请求，并把结果写入 stateLiveData。
 */
suspend fun <T> CoroutineScope.createNewExamRequest1(stateLiveData: StateLiveData<T>, listener: RequestListenerBuilder<T>){
    // The state value is assigned only after executeHttp returns, so it holds whatever result that
    // call produced.
    stateLiveData.value = getRepository().executeHttp { listener.mAsync(this) }
}
