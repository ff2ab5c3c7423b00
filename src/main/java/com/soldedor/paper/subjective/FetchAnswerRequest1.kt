/*
 * Loads an essay paper answer through a caller-built request and exposes the result to observers
 * of a state holder.
 */
package com.soldedor.paper.subjective

import com.rensalia.net.BaseRepository
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope

// Runs the listener's request block through the shared repository and posts the response.
@Suppress("FunctionName")
private suspend fun CoroutineScope.fetchAnswerRequest1(stateLiveData: StateLiveData<EssayPaperAnswer>, listener: RequestListenerBuilder<EssayPaperAnswer>){
    val repository: BaseRepository = getRepository()
    // The listener's mAsync block is given this coroutine scope, and executeHttp runs it and
    // returns the response.
    val data = repository.executeHttp{listener.mAsync(this@fetchAnswerRequest1)}
    // Set once, after the request completes, so observers see one result for each call.
    stateLiveData.value = data
}
