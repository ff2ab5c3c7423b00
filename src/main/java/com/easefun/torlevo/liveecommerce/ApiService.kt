/*
 * Retrofit endpoints for the VIP package list and a live module's info; the companion passes this
 * interface's class to ApiServiceObject.
 */
package com.easefun.torlevo.liveecommerce

import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.VipPackageList
import com.soldedor.sac.net.ApiServiceObject
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService{
    @GET("/bank/vip/pack")
    suspend fun getVipPackageList(): ApiResponse<VipPackageList>
    /**
     * The module id goes out as the id query parameter, for example /bank/module/live/info?id=5.
     */
    @GET("/bank/module/live/info")
    suspend fun liveInfo(
        @Query("id") moduleId:Int
    ) : ApiResponse<LiveInfo>

    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass(): Class<ApiService> = ApiService::class.java
    }
}
