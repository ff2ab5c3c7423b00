package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.gzk.bean.AATSubmitBean

import kotlinx.coroutines.CoroutineScope

/**
 * 提交试卷
 */
suspend fun submitTKPaperRequest2(
    listener: RequestListenerBuilder<AATSubmitBean>, scope: CoroutineScope
): ApiResponse<AATSubmitBean> = listener.mAsync(scope)
