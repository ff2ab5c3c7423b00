/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, each returning its payload
 * wrapped in ApiResponse. They cover user and VIP info, courses, memory cards, export logs and
 * their deletion, system messages, mini-program data, avatars and nickname changes. GET calls pass
 * arguments as query or path values, and POST calls send form-encoded fields. The service is
 * reached through the companion object.
 */
package com.soldedor.mine.request

import com.rensalia.net.ApiResponse
import com.soldedor.mine.card.MyCardResult
import com.soldedor.mine.card.MyCardSubjectiveResult
import com.soldedor.mine.entry.Message
import com.soldedor.mine.entry.MyCourseInfo
import com.soldedor.mine.entry.PullMessage
import com.soldedor.mine.entry.UserAvatar
import com.soldedor.mine.entry.UserVipInfo
import com.soldedor.sac.entry.ExportRecords
import com.soldedor.sac.entry.UserInfo
import com.soldedor.sac.entry.WxMini
import com.soldedor.sac.net.ApiServiceObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * The companion subclasses ApiServiceObject, parameterised on this interface, and
     * getServiceClass hands it ApiService's Class object.
     */
    companion object : ApiServiceObject<ApiService>(){
        override fun getServiceClass(): Class<ApiService> {
            return ApiService::class.java
        }
    }

    @GET("/bank/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    @GET("/bank/user/info/vip")
    suspend fun getVipInfo(@Query("user_id") user_id: Int): ApiResponse<UserVipInfo>

    @GET("/bank/user/course")
    suspend fun getMyCourse(@Query("is_plan") is_plan: Int): ApiResponse<MyCourseInfo>

    /**
     * tag_id goes as text while is_remember and not_remember go as integers; all three are always
     * sent as query parameters, exactly as the caller passes them.
     */
    @GET("/bank/module/card/query")
    suspend fun getMyCards(@Query("tag_id") tag_id: String, @Query("is_remember") is_remember: Int, @Query("not_remember") not_remember: Int): ApiResponse<MyCardResult>
    @GET("/bank/module/tag/qtypes")
    suspend fun getCardSubjective(): ApiResponse<MyCardSubjectiveResult>

    /**
     * Retrofit substitutes subject into the {subject} segment, URL-encoding it by default, so one
     * method serves every subject's choice-question export log.
     */
    @GET("/bank/tiku/choice/{subject}/exportLogs")
    suspend fun exportChoiceLogs(@Path("subject") subject: String): ApiResponse<ExportRecords>
    @GET("/bank/tiku/essay/sl/exportLogs")
    suspend fun exportSLLogs(): ApiResponse<ExportRecords>

    /**
     * export_ids is a single form field, so several ids must be combined into one string by the
     * caller before either delete call.
     */
    @FormUrlEncoded
    @POST("/bank/tiku/choice/exportDel")
    suspend fun exportXCDel(@Field("export_ids") export_ids: String): ApiResponse<Any>
    @FormUrlEncoded
    @POST("/bank/tiku/essay/exportDel")
    suspend fun exportSLDel(@Field("export_ids") export_ids: String): ApiResponse<Any>

    @GET("/bank/sys/message/pull")
    suspend fun pullMessage(): ApiResponse<PullMessage>

    @GET("/bank/sys/message/list")
    suspend fun getMessage(@Query("user_id") userId: Int): ApiResponse<List<Message>>

    @GET("/bank/sys/message/read")
    suspend fun readMessage(@Query("id") id: Int): ApiResponse<List<Message>>

    @GET("/bank/sys/wx/getMini")
    suspend fun getMini(): ApiResponse<WxMini>

    @GET("/bank/user/avatar/list")
    suspend fun getAvatarList(): ApiResponse<List<UserAvatar>>

    @FormUrlEncoded
    @POST("/bank/user/avatar/set")
    suspend fun setAvatar(@Field("id") id: Int): ApiResponse<List<UserAvatar>>

    /**
     * The nickname travels as the form field nick in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/bank/user/update/nick")
    suspend fun updateNick(@Field("nick") nick: String): ApiResponse<List<Any>>

}
