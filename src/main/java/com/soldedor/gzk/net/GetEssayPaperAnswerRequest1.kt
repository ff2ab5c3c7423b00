/*
 * Suspends on listener.mAsync within the supplied scope and passes back its EssayPaperAnswer
 * response, doing nothing else itself.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayPaperAnswer
import kotlinx.coroutines.CoroutineScope

internal suspend fun getEssayPaperAnswerRequest1(
    listener: RequestListenerBuilder<EssayPaperAnswer>,
    scope: CoroutineScope
): ApiResponse<EssayPaperAnswer> = listener.mAsync(scope)
