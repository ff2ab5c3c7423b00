/*
 * Hands the scope to listener.mAsync and returns the resulting EssayPaper response unchanged, with
 * no checks or mapping added.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayPaper
import kotlinx.coroutines.CoroutineScope

internal suspend fun getEssayPaperRequest1(
    listener: RequestListenerBuilder<EssayPaper>,
    scope: CoroutineScope
): ApiResponse<EssayPaper> = listener.mAsync(scope)
