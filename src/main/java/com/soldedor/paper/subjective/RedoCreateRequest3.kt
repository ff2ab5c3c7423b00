package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import com.soldedor.tk.bean.CreateSLExamInfo
import kotlinx.coroutines.CoroutineScope

internal class RedoCreateRequest3(
    private val stateLiveData: StateLiveData<CreateSLExamInfo>,
    private val listener: RequestListenerBuilder<CreateSLExamInfo>
) {

    // Runs the listener's async block through the shared repository and publishes the response.
    suspend fun run(scope: CoroutineScope) {
        // Each run replaces the current value with the CreateSLExamInfo result of executeHttp, and
        // scope is the receiver for mAsync.
        stateLiveData.value = repository.executeHttp<CreateSLExamInfo> { listener.mAsync(scope) }
    }

}
