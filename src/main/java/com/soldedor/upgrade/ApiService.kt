/*
 * Declares the Retrofit endpoint that fetches upgrade info as a suspending call, and the companion
 * hands the service class to ApiServiceObject.
 */
package com.soldedor.upgrade

import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.UpgradeInfo
import com.soldedor.sac.net.ApiServiceObject
import retrofit2.http.GET

interface ApiService {

    @GET("/bank/sys/upgrade")
    suspend fun getUpgradeInfo(): ApiResponse<UpgradeInfo>


    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass() = ApiService::class.java
    }
}
