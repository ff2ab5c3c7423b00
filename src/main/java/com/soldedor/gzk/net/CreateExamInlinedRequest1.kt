/*
 * Pairs a CreateExamInfo listener builder with a coroutine scope; invokeSuspend hands that scope
 * to the builder's mAsync and returns its typed response directly.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.tk.bean.CreateExamInfo
import kotlinx.coroutines.CoroutineScope

class CreateExamInlinedRequest1 (
    private val listener: RequestListenerBuilder<CreateExamInfo>,
    private val scope: CoroutineScope,
) {
    suspend fun invokeSuspend(): ApiResponse<CreateExamInfo> {
        return listener.mAsync(scope)
    }
}
