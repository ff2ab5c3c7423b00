/*
 * Declares the Retrofit endpoints for the VIP ordering flow: creating and confirming an order,
 * checking its status, activating by code, and fetching packages, coupons and the user's own
 * orders. Each call is a suspend function returning its payload wrapped in ApiResponse, and the
 * POST calls send form-encoded fields. The companion object extends ApiServiceObject and hands it
 * this interface's class.
 */
package com.soldedor.order.request

import com.rensalia.net.ApiResponse
import com.soldedor.order.entry.ActiveCode
import com.soldedor.order.entry.Coupons
import com.soldedor.order.entry.CreateOrderResult
import com.soldedor.order.entry.Order
import com.soldedor.order.entry.QueryOrderResult
import com.soldedor.order.entry.VipList
import com.soldedor.order.entry.VipOrder
import com.soldedor.sac.net.ApiServiceObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass(): Class<ApiService> = ApiService::class.java
    }

    // 创建订单
    @POST("/bank/order/vip/new")
    @FormUrlEncoded
    suspend fun createOrder(@Field("vip_id") vip_id: String, @Field("is_gift") is_gift: Boolean): ApiResponse<CreateOrderResult>

    // 确认订单
    @POST("/bank/order/vip/confirm")
    @FormUrlEncoded
    suspend fun confirm(@Field("vip_id") vip_id: String): ApiResponse<VipOrder>

    // 查询订单状态
    @GET("/bank/order/query")
    suspend fun queryOrder(@Query("order_id") order_id: Int): ApiResponse<QueryOrderResult>

    // 激活码激活订单
    @POST("/bank/user/code/activation")
    @FormUrlEncoded
    suspend fun activeCode(@Field("code") code: String): ApiResponse<ActiveCode>

    // 获取套餐列表
    @GET("/bank/vip/pack")
    suspend fun vipPack(): ApiResponse<VipList>

    // 获取优惠券信息
    @GET("/bank/user/discount")
    suspend fun getCoupon(): ApiResponse<Coupons>

    // 获取用户订单列表
    @GET("/bank/user/order")
    suspend fun getMyOrder(): ApiResponse<List<Order>>
}
