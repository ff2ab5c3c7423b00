package com.soldedor.plan

import com.soldedor.plan.request.ApiService

/**
 * 按计划 id 与每日学习时长请求预览模块
 */
suspend fun fetchPreviewModules(planId: Int, hoursPerDay: Int)
        = ApiService.get().getPreviewModules(planId, hoursPerDay)
