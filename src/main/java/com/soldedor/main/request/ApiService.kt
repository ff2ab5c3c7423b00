/*
 * Declares the backend endpoints as Retrofit suspend functions, each returning an ApiResponse
 * wrapper around its typed payload. Reads use GET with query parameters; calls that change state
 * (favourites, comments, unlocks, task completion, survey answers) use POST with form-encoded
 * fields. The companion object extends ApiServiceObject and hands it this interface's class.
 */
package com.soldedor.main.request

import com.rensalia.net.ApiResponse
import com.soldedor.main.entry.CommentTags
import com.soldedor.main.entry.DnaTop
import com.soldedor.main.entry.MainPushInfo
import com.soldedor.main.entry.ModuleSearchResult
import com.soldedor.main.entry.ModuleType
import com.soldedor.main.entry.QuestionVideos
import com.soldedor.main.entry.SearchSuggest
import com.soldedor.main.entry.SeriesDetail
import com.soldedor.main.entry.SeriesType
import com.soldedor.main.entry.StarModuleVideos
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.entry.DnaComments
import com.soldedor.sac.entry.MainModule
import com.soldedor.sac.entry.Module
import com.soldedor.sac.entry.ModuleDetail
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.entry.SubmitDnaComment
import com.soldedor.sac.entry.UserSurvey
import com.soldedor.sac.entry.VipPackageList
import com.soldedor.sac.net.ApiServiceObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Without this, Kotlin would put wildcard types such as List<? extends Module> into the Java
 * signatures that Retrofit reads by reflection; suppressing them keeps the declared generic return
 * types exact.
 */
@JvmSuppressWildcards
interface ApiService {

    companion object : ApiServiceObject<ApiService>() {
        /**
         * Must stay ApiService::class.java so that it matches the ApiServiceObject type argument.
         */
        override fun getServiceClass(): Class<ApiService> {
            return ApiService::class.java
        }
    }

    /**
     * Every path starts with a slash, so Retrofit resolves it from the host of the base URL and
     * drops any path segments the base URL carries.
     */
    @GET("/bank/index/module/v2/qtype")
    suspend fun getModuleType(): ApiResponse<List<ModuleType>>

    /**
     * All five values are non-null and always sent; the Kotlin parameter self goes out under the
     * query key is_buy as an Int.
     */
    @GET("/bank/index/module/v2/byTags")
    suspend fun getModules(
        @Query("exam") exam: String,
        @Query("subject") subject: String,
        @Query("sector") sector: String,
        @Query("qtype") qtype: String,
        @Query("is_buy") self: Int
    ): ApiResponse<List<Module>>

    @GET("/bank/module/info")
    suspend fun getModuleDetail(@Query("id") id: Int): ApiResponse<ModuleDetail>

    @GET("/bank/index/module")
    suspend fun mainModule(): ApiResponse<MainModule>

    @FormUrlEncoded
    @POST("/bank/module/fav/add")
    suspend fun addFav(@Field("id") id: Int, @Field("type") type: String): ApiResponse<Boolean?>

    @FormUrlEncoded
    @POST("/bank/module/fav/remove")
    suspend fun removeFav(@Field("id") id: Int, @Field("type") type: String): ApiResponse<Boolean?>

    @GET("/bank/module/search/suggest")
    suspend fun getSearchDef(): ApiResponse<SearchSuggest>

    /**
     * Retrofit sends is_click with toString, so the body holds the text true or false.
     */
    @FormUrlEncoded
    @POST("/bank/module/search")
    suspend fun searchModule(
        @Field("keyword") keyword: String,
        @Field("is_click") is_click: Boolean
    ): ApiResponse<ModuleSearchResult>

    @FormUrlEncoded
    @POST("/bank/module/unlock")
    suspend fun unlockModule(@Field("id") id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/bank/module/subscribe")
    suspend fun subscribeModule(@Field("id") id: Int): ApiResponse<Any>

    @GET("/bank/module/comment")
    suspend fun getComment(
        @Query("id") id: Int,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("order") order: String
    ): ApiResponse<SeriesComments>

    @GET("/bank/module/commentV2")
    suspend fun getModuleComment(
        @Query("id") id: Int,
        @Query("zan") zan: String?,
        @Query("page") page: Int
    ): ApiResponse<SeriesComments>

    @GET("/bank/module/comment/tags")
    suspend fun getCommentTags(
        @Query("id") id: Int,
        @Query("type") type: String
    ): ApiResponse<CommentTags>

    @FormUrlEncoded
    @POST("/bank/module/comment/remove")
    suspend fun removeComment(@Field("id") id: Int): ApiResponse<List<Any>>

    @FormUrlEncoded
    @POST("/bank/module/comment/removeV2")
    suspend fun removeModuleComment(@Field("id") id: Int): ApiResponse<List<Any>>

    /**
     * All six fields are non-null, so every submission carries score, difficulty and harvest;
     * Retrofit form-encodes content, so callers pass raw text.
     */
    @FormUrlEncoded
    @POST("/bank/module/comment/submit")
    suspend fun submitComment(
        @Field("id") id: Int,
        @Field("type") type: String,
        @Field("score") score: Int,
        @Field("difficulty") difficulty: Int,
        @Field("harvest") harvest: Int,
        @Field("content") content: String
    ): ApiResponse<Comment>

    @GET("/bank/module/series/cate")
    suspend fun getSeriesType(): ApiResponse<List<SeriesType>>

    @GET("/bank/module/series/info")
    suspend fun getSeriesDetail(@Query("id") id: Int): ApiResponse<SeriesDetail>

    @FormUrlEncoded
    @POST("/bank/user/task/finish")
    suspend fun taskFinish(@Field("task_id") task_id: Int): ApiResponse<Boolean>

    @GET("/bank/activity/dna/info")
    suspend fun getSingleVideoInfo(@Query("question_id") question_id: Int): ApiResponse<QuestionVideos>

    @GET("/bank/activity/dna/top")
    suspend fun dnaTop(): ApiResponse<List<DnaTop>>

    @GET("/bank/activity/dna/comments")
    suspend fun getDnaComments(
        @Query("question_id") question_id: Int
    ): ApiResponse<DnaComments>

    /**
     * The comment text is form-encoded by Retrofit, as in submitComment.
     */
    @FormUrlEncoded
    @POST("/bank/activity/dna/saveComment")
    suspend fun submitDnaComment(
        @Field("question_id") question_id: Int,
        @Field("comment") comment: String
    ): ApiResponse<SubmitDnaComment>

    @FormUrlEncoded
    @POST("/bank/activity/dna/delComment")
    suspend fun delDnaComment(@Field("comment_id") comment_id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/bank/activity/dna/delFavQuestion")
    suspend fun delFavQuestion(@Field("id") id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/bank/activity/dna/favQuestion")
    suspend fun favQuestion(@Field("id") id: Int): ApiResponse<Any>

    /**
     * The notch flag is sent as an Int, not a Boolean.
     */
    @GET("/bank/index/pushAds")
    suspend fun pushAds(@Query("is_notch_screen") is_notch_screen: Int): ApiResponse<MainPushInfo>

    @FormUrlEncoded
    @POST("/bank/module/stream/praise")
    suspend fun modulePraise(@Field("id") id: Int): ApiResponse<Any>

    /**
     * The Kotlin parameter id is sent under the query key module_id.
     */
    @GET("/bank/module/stream/pull")
    suspend fun getStarVideos(@Query("module_id") id: Int): ApiResponse<StarModuleVideos>

    @GET("/bank/vip/pack")
    suspend fun getVipPackageList(): ApiResponse<VipPackageList>

    @GET("/bank/satisfactionAsk/questions")
    suspend fun getSurveyQuestions(): ApiResponse<UserSurvey>

    /**
     * Both Boolean fields are sent as the text true or false, next to the two Int star values.
     */
    @FormUrlEncoded
    @POST("/bank/satisfactionAsk/saveAnswer")
    suspend fun saveSurveyQuestions(
        @Field("rich_star") rich_star: Int,
        @Field("efficient_star") efficient_star: Int,
        @Field("will_use_26") will_use_26: Boolean,
        @Field("anonymous") anonymous: Boolean
    ): ApiResponse<Any>

}
