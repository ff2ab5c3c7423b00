/*
 * Has the same body as getEssayPaperRequest1, awaiting listener.mAsync in the given scope and
 * returning its EssayPaper response.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayPaper
import kotlinx.coroutines.CoroutineScope

internal suspend fun getEssayPaperRequest2(
    listener: RequestListenerBuilder<EssayPaper>,
    scope: CoroutineScope
): ApiResponse<EssayPaper> = listener.mAsync(scope)
