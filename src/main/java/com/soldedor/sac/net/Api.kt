package com.soldedor.sac.net

import com.rensalia.net.ApiResponse
import com.soldedor.main.request.ApiService as MainApiService
import com.soldedor.sac.entry.ModuleDetail

/**
 * 各模块的接口服务
 */
object Api {

    val globalService: GlobalService
        get() = GlobalService

    /**
     * 模块详情页用到的公共接口
     */
    object GlobalService {

        /**
         * Only the module id goes to the server; from and planId name where the detail is opened.
         */
        suspend fun getModuleDetail(id: Int, from: String, planId: Int?): ApiResponse<ModuleDetail> =
            MainApiService.get().getModuleDetail(id)

        suspend fun requestModuleSubscribe(id: Int): ApiResponse<Any> = MainApiService.get().subscribeModule(id)

        suspend fun unlockModule(id: Int): ApiResponse<Any> = MainApiService.get().unlockModule(id)

        /**
         * "cancel" removes the module from the favourites, any other action adds it.
         */
        suspend fun onClickCollect(action: String, id: Int): ApiResponse<Boolean> =
            if (action == "cancel") ApiService.get().removeFav(id, "module") else ApiService.get().addFav(id, "module")
    }

    val planService: com.soldedor.plan.request.ApiService
        get() = com.soldedor.plan.request.ApiService.get()
}
