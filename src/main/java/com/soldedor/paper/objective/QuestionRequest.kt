/*
 * Loads the paper's questions through the repository and stores the result in observable state.
 */
package com.soldedor.paper.objective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

class QuestionRequest(
    private val stateLiveData: StateLiveData<AATQuestions>,
    private val listener: RequestListenerBuilder<AATQuestions>,
) {
    /**
     * Needs a CoroutineScope receiver as well as this instance, so it is called from inside a
     * scope.
     */
    suspend fun CoroutineScope.execute() {
        // Each run replaces the stored value.
        stateLiveData.value = repository.executeHttp { listener.mAsync(this) }
    }
}
