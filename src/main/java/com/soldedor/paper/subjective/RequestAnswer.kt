package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the essay paper answer through the repository and posts the response to [stateLiveData].
 */
internal suspend fun requestAnswer(
    stateLiveData: StateLiveData<EssayPaperAnswer>,
    listener: RequestListenerBuilder<EssayPaperAnswer>,
    scope: CoroutineScope
) {
    // setValue receives whatever executeHttp returns for this block, so nothing is posted until
    // that call returns.
    stateLiveData.setValue(repository.executeHttp {
        listener.mAsync(scope)
    })
}
