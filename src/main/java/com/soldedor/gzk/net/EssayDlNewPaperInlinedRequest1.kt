/*
 * Pairs an EssayNewPaper listener builder with a coroutine scope; invokeSuspend passes the scope
 * to the builder's mAsync and returns its typed response directly.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayNewPaper
import kotlinx.coroutines.CoroutineScope

class EssayDlNewPaperInlinedRequest1 (
    private val listener: RequestListenerBuilder<EssayNewPaper>,
    private val scope: CoroutineScope,
) {
    suspend fun invokeSuspend(): ApiResponse<EssayNewPaper> {
        return listener.mAsync(scope)
    }
}
