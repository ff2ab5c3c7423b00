package com.soldedor.plan

import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.plan.entry.PlanPreview
import kotlinx.coroutines.CoroutineScope

/**
 * 在当前协程作用域中执行 listener 的异步请求
 */
suspend fun CoroutineScope.getPreviewPlanListener2(listener: RequestListenerBuilder<PlanPreview>)
        : ApiResponse<PlanPreview> =
    listener.mAsync(this)
