/*
 * Declares the Retrofit endpoints that start payment for a VIP order, one per channel, each
 * posting order_id and wish as a form-encoded body.
 */
package com.soldedor.sac.request

import com.rensalia.net.ApiResponse
import com.soldedor.sac.net.ApiServiceObject
import com.soldedor.sac.pay.AliBean
import com.soldedor.sac.pay.WxBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    @POST("/bank/order/vip/wxPay")
    @FormUrlEncoded
    suspend fun wxPay(@Field("order_id") order_id: Int, @Field("wish") wish: String?): ApiResponse<WxBean>

    @POST("/bank/order/vip/aliPay")
    @FormUrlEncoded
    suspend fun aliPay(@Field("order_id") order_id: Int, @Field("wish") wish: String?): ApiResponse<AliBean>

    /**
     * The companion hands ApiServiceObject this interface's class through getServiceClass.
     */
    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass(): Class<ApiService> = ApiService::class.java
    }
}
