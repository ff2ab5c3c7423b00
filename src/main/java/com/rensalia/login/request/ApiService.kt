/*
 * Declares the Retrofit endpoints for login codes, SMS, one-key and WeChat/QQ login, phone
 * binding, account deletion and user info. Each one is a suspend function returning ApiResponse.
 * All of them except getUserInfo POST form-encoded fields. Code-sending calls return
 * ApiResponse<Any>; sendDeleteSms and cancelAccount return Sms, which LogoutVerifyFragment handles
 * in its empty callback.
 */
package com.rensalia.login.request

import com.rensalia.login.entry.LoginResult
import com.rensalia.login.entry.Sms
import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.UserInfo
import com.soldedor.sac.net.ApiServiceObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Login, binding and account deletion. device is 2 on a pad and 1 otherwise; type is 1 for WeChat
 * and 2 for QQ.
 */
interface ApiService {

    /**
     * 发送登录验证码
     */
    @FormUrlEncoded
    @POST("/bank/user/sendSms")
    suspend fun sendSms(@Field("phone") phone: String): ApiResponse<Any>

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/bank/user/sms")
    suspend fun sms(@Field("phone") phone: String, @Field("code") code: String, @Field("device") device: Int): ApiResponse<Sms>

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("/bank/user/oneKeyLogin")
    suspend fun oneKeyLogin(@Field("access_token") accessToken: String, @Field("device") device: Int): ApiResponse<Sms>

    /**
     * 微信/QQ登录
     */
    @FormUrlEncoded
    @POST("/bank/user/wxQQAuth")
    suspend fun wxQQAuth(@Field("openid") openid: String, @Field("unionid") unionid: String, @Field("type") type: Int, @Field("device") device: Int): ApiResponse<LoginResult>

    /**
     * 发送绑定手机号验证码
     */
    @FormUrlEncoded
    @POST("/bank/user/bindSendSms")
    suspend fun bindSendSms(@Field("phone") phone: String): ApiResponse<Any>

    /**
     * 微信/QQ账号绑定手机号
     */
    @FormUrlEncoded
    @POST("/bank/user/wxQQBind")
    suspend fun wxQQBind(@Field("oauth_id") oauth_id: String, @Field("code") code: String, @Field("phone") phone: String, @Field("device") device: Int): ApiResponse<LoginResult>

    /**
     * 当前账号绑定微信/QQ
     */
    @FormUrlEncoded
    @POST("/bank/user/phoneBindWxQQ")
    suspend fun phoneBindWxQQ(@Field("openid") openid: String, @Field("unionid") unionid: String, @Field("type") type: Int, @Field("device") device: Int): ApiResponse<LoginResult>

    /**
     * 发送注销验证码
     */
    @FormUrlEncoded
    @POST("/bank/user/sendDeleteSms")
    suspend fun sendDeleteSms(@Field("phone") phone: String): ApiResponse<Sms>

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("/bank/user/cancelAccount")
    suspend fun cancelAccount(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<Sms>

    /**
     * The only GET here, and it sends no fields, so nothing in the call names the user.
     */
    @GET("/bank/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * The companion only supplies the service class; callers such as OneKeyLoginFragment reach an
     * instance through ApiService.get().
     */
    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass(): Class<ApiService> = ApiService::class.java
    }
}
