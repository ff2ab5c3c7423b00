/*
 * Mirrors getEssayPaperAnswerRequest1: the listener builder runs through mAsync in the given
 * scope, and its EssayPaperAnswer response is returned.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayPaperAnswer
import kotlinx.coroutines.CoroutineScope

internal suspend fun getEssayPaperAnswerRequest2(
    listener: RequestListenerBuilder<EssayPaperAnswer>,
    scope: CoroutineScope
): ApiResponse<EssayPaperAnswer> = listener.mAsync(scope)
