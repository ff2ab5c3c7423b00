package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import com.soldedor.tk.bean.CreateSLExamInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the first redo request through the repository and posts the response to [stateLiveData].
 */
internal suspend fun redoRequestFirst(
    stateLiveData: StateLiveData<CreateSLExamInfo>,
    listener: RequestListenerBuilder<CreateSLExamInfo>,
    scope: CoroutineScope
) {
    // setValue receives whatever executeHttp returns for this block, so nothing is posted until
    // that call returns.
    stateLiveData.setValue(repository.executeHttp {
        listener.mAsync(scope)
    })
}
