package com.soldedor.gzk.danmu

import com.rensalia.net.ApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The danmaku service of the video player, built by DanmakuRetrofitHelper.
 */
interface ApiService {

    // 视频的弹幕（最多 limit 条，最新的在后）
    @GET("/bank/module/danmu/list")
    fun getDanmaku(@Query("vid") vid: String, @Query("limit") limit: Int): Call<ApiResponse<List<TorlevoDanmakuInfo2>>>

    // 发送弹幕
    @FormUrlEncoded
    @POST("/bank/module/danmu/add")
    fun sendDanmaku(
        @Field("vid") vid: String,
        @Field("msg") msg: String,
        @Field("time") time: String,
        @Field("fontSize") fontSize: String,
        @Field("fontMode") fontMode: String,
        @Field("fontColor") fontColor: Int
    ): Call<ApiResponse<TorlevoDanmakuInfo2>>
}
