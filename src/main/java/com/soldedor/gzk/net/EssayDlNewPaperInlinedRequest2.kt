/*
 * Keeps a listener builder typed to EssayNewPaper plus a coroutine scope, and its one suspend call
 * returns the builder's mAsync result for that scope unchanged.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayNewPaper
import kotlinx.coroutines.CoroutineScope

class EssayDlNewPaperInlinedRequest2 (
    private val listener: RequestListenerBuilder<EssayNewPaper>,
    private val scope: CoroutineScope,
) {
    suspend fun invokeSuspend(): ApiResponse<EssayNewPaper> {
        return listener.mAsync(scope)
    }
}
