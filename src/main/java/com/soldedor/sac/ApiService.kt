/*
 * Declares the Retrofit endpoints for upgrade and patch info, user source, pre-ask answers,
 * key-code checks and invite codes. Most calls are suspend functions returning ApiResponse
 * wrappers, while downloadFile returns a Call<ResponseBody> that the caller must execute or
 * enqueue to read the raw body. The companion extends ApiServiceObject and supplies the interface
 * class through getServiceClass.
 */
package com.soldedor.sac

import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.AppInfo
import com.soldedor.sac.entry.InviteCode
import com.soldedor.sac.entry.PersonaAsks
import com.soldedor.sac.entry.SavePersonaAskResult
import com.soldedor.sac.entry.ShareModuleInfo
import com.soldedor.sac.entry.TinkerPatchInfo
import com.soldedor.sac.entry.UserSource
import com.soldedor.sac.net.ApiServiceObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @GET("/bank/sys/upgrade")
    suspend fun upgrade(): ApiResponse<AppInfo>

    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    @GET("/bank/sys/patch")
    suspend fun getPatch(): ApiResponse<TinkerPatchInfo>

    @GET("/bank/user/source/get")
    suspend fun getUserSource(): ApiResponse<UserSource>

    @FormUrlEncoded
    @POST("/bank/user/source/submit")
    suspend fun submitUserSource(@Field("id") id: Int): ApiResponse<Any>

    @GET("/bank/plan26/preAsk")
    suspend fun getPersonaAsk(): ApiResponse<PersonaAsks>

    /**
     * targetExam goes out under the form key exam_status and examNum under exam_num.
     */
    @FormUrlEncoded
    @POST("/bank/plan26/savePreAsk")
    suspend fun savePersonaAsk(
        @Field("exam_status") targetExam: Int,
        @Field("exam_num") examNum: Int
    ): ApiResponse<SavePersonaAskResult>

    /**
     * code travels as a URL query parameter here, whereas verifyCode posts it as a form field.
     */
    @GET("/bank/module/checkKeyCode")
    suspend fun checkKeyCode(@Query("code") code: String): ApiResponse<ShareModuleInfo>

    @FormUrlEncoded
    @POST("/bank/user/invite/verify")
    suspend fun verifyCode(@Field("code") code: String): ApiResponse<Any>

    @GET("/bank/user/invite/code")
    suspend fun getInviteCode(): ApiResponse<InviteCode>

    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass() = ApiService::class.java
    }
}
