package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.EssayPaper
import kotlinx.coroutines.CoroutineScope

/**
 * 请求试题信息
 */

internal fun questionRequest(
    listener: RequestListenerBuilder<EssayPaper>, scope: CoroutineScope
): suspend () -> ApiResponse<EssayPaper> = {
    listener.mAsync(scope)
}
