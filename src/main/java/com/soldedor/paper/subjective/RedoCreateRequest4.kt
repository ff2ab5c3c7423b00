package com.soldedor.paper.subjective

import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.net.repository
import com.soldedor.tk.bean.CreateSLExamInfo
import kotlinx.coroutines.CoroutineScope

internal class RedoCreateRequest4(
    private val stateLiveData: StateLiveData<CreateSLExamInfo>,
    private val listener: RequestListenerBuilder<CreateSLExamInfo>
) {

    // Runs the listener's async block through the shared repository and publishes the response.
    suspend fun run(scope: CoroutineScope) {
        // The top-level repository from com.soldedor.sac.net executes the call, and its result
        // overwrites whatever a previous run stored.
        stateLiveData.value = repository.executeHttp<CreateSLExamInfo> { listener.mAsync(scope) }
    }

}
