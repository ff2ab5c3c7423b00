package com.soldedor.sac.net

/**
 * 各模块的接口服务
 */
object Api {

    val planService: com.soldedor.plan.request.ApiService
        get() = com.soldedor.plan.request.ApiService.get()
}
