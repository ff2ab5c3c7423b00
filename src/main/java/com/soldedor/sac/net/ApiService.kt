/*
 * Declares the Retrofit endpoints for fetching member info, adding or removing a favorite by id
 * and type, and exporting an essay or choice paper as a PDF. Each is a suspend call returning an
 * ApiResponse wrapper, and the POSTs send their ids as form fields.
 */
package com.soldedor.sac.net

import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    /**
     * 获取会员信息
     */
    @GET("/bank/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("/bank/module/fav/add")
    suspend fun addFav(@Field("id") id: Int, @Field("type") type: String): ApiResponse<Boolean>

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("/bank/module/fav/remove")
    suspend fun removeFav(@Field("id") id: Int, @Field("type") type: String): ApiResponse<Boolean>

    /**
     * 导出篇幅pdf文件
     */
    @FormUrlEncoded
    @POST("/bank/tiku/essay/exportPaper")
    suspend fun exportSLPaper(@Field("paper_id") paperId: Int): ApiResponse<Any>

    /**
     * 导出选择题和判断题pdf文件
     */
    @FormUrlEncoded
    @POST("/bank/tiku/choice/exportExam")
    suspend fun exportChoicePaper(@Field("exam_id") exam_id: Int): ApiResponse<Any>

    /**
     * Inheriting ApiServiceObject lets ApiService.get() build this interface with the signing and
     * response-header interceptors against baseUrl, which the system property sac.api.base can
     * redirect.
     */
    companion object:ApiServiceObject<ApiService>(){
        override fun getServiceClass(): Class<ApiService> = ApiService::class.java

    }
}
