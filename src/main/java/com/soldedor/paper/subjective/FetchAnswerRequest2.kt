/*
 * Loads an essay paper answer through a caller-built request and hands the outcome to a state
 * holder that observers watch.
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
private suspend fun CoroutineScope.fetchAnswerRequest2(stateLiveData: StateLiveData<EssayPaperAnswer>, listener: RequestListenerBuilder<EssayPaperAnswer>){
    val repository: BaseRepository = getRepository()
    // The coroutine scope is passed into mAsync, and executeHttp runs that block and returns its
    // response.
    val data = repository.executeHttp{listener.mAsync(this@fetchAnswerRequest2)}
    // Assigned only after executeHttp returns, so each call yields a single update for observers.
    stateLiveData.value = data
}
