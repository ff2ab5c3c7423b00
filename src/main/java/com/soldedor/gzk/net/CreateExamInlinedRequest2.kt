/*
 * Keeps a listener builder typed to CreateExamInfo plus a coroutine scope, and its suspend call
 * returns the builder's mAsync result for that scope unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.tk.bean.CreateExamInfo
import kotlinx.coroutines.CoroutineScope

class CreateExamInlinedRequest2 (
    private val listener: RequestListenerBuilder<CreateExamInfo>,
    private val scope: CoroutineScope,
) {
    suspend fun invokeSuspend(): ApiResponse<CreateExamInfo> {
        return listener.mAsync(scope)
    }
}
