/*
 * Declares the question-bank HTTP endpoints as Retrofit suspend functions, each returning an
 * ApiResponse that wraps one bean type. The generic calls put subject and key into the URL path,
 * while the sl-specific calls hard-code those segments and return CreateSLExamInfo instead of
 * CreateExamInfo. Mock exams pass a node_id to tree, lastExam and createExam. Topic practice
 * starts from getPaperAreas, uses an area_id in getPaperNodes, then passes a paper_id to the zj
 * lastExam and createExam calls. The companion object extends ApiServiceObject and supplies this
 * interface's class to it.
 */
package com.soldedor.tk.api

import com.rensalia.net.ApiResponse
import com.soldedor.sac.entry.Areas
import com.soldedor.sac.net.ApiServiceObject
import com.soldedor.tk.bean.CreateExamInfo
import com.soldedor.tk.bean.CreateSLExamInfo
import com.soldedor.tk.bean.ExamTypes
import com.soldedor.tk.bean.LastExamInfo
import com.soldedor.tk.bean.PaperNodes
import com.soldedor.tk.bean.TrainNode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {


    //生成模拟试题
    @POST("/bank/tiku/{subject}/{key}/createExam")
    @FormUrlEncoded
    suspend fun createExam(
        //默认模拟考试使用 th 特种作业不定项使用 bdx
        @Path(value = "key") key: String?,
        //sk 模拟试卷   sl 上岗证试卷   jn 技能
        @Path(value = "subject") subject: String?,
        @Field("node_id") node_id: Int
    ): ApiResponse<CreateExamInfo>


    //模考 获取上个排名记录信息
    @GET("/bank/tiku/{subject}/{key}/lastExam")
    suspend fun getLastExam(
        @Path(value = "key") key: String?,
        @Path(value = "subject") subject: String?,
        @Query("node_id") node_id: Int
    ): ApiResponse<LastExamInfo>


    //模考 获取两大题型（单选+判断）题库树结构
    @GET("/bank/tiku/{subject}/{key}/tree")
    suspend fun getTrainNodes(
        @Path(value = "key") key: String?,
        //sk 模拟试卷   sl 上岗证试卷   jn 技能
        @Path(value = "subject") subject: String?,
    ): ApiResponse<TrainNode>

    /**
     * 模块：选择 -- 收藏/取消收藏试题
     *
     */
    @POST("/bank/module/choice/fav")
    @FormUrlEncoded
    suspend fun requestChoiceFav(
        @Field("paper_id") paper_id: Int,
        @Field("qid") qid: Int
    ): ApiResponse<Areas>


    /**
     * 模块：问答 -- 收藏/取消收藏试题
     *
     */
    @POST("/bank/module/essay/fav")
    @FormUrlEncoded
    suspend fun requestEssayFav(
        @Field("paper_id") paper_id: Int,
        @Field("qid") qid: Int
    ): ApiResponse<Areas>

    /**
     *考试-- 获取可考试的所有类型
     *
     */
    @GET("/bank/tiku/exam/types")
    suspend fun getExamTypes(): ApiResponse<ExamTypes>


    //sl 上岗证试卷 模考 获取上个排名记录信息
    @GET("/bank/tiku/sl/zx/lastExamV2")
    suspend fun getSLLastExam(@Query("node_id") node_id: Int): ApiResponse<LastExamInfo>

    //sl 上岗证试卷 生成试题
    @POST("/bank/tiku/sl/zx/createExamV2")
    @FormUrlEncoded
    suspend fun createSLExam(@Field("node_id") node_id: Int): ApiResponse<CreateSLExamInfo>


    /**
     * ============================================专题训练  开始=======================================================
     */


    //sk.sl 专题规程候选字段
    @GET("/bank/module/tag/areas")
    suspend fun getPaperAreas(@Query("subject") subject: String): ApiResponse<Areas>


    //sk.sl 不同专题规程下的 试题库
    @GET("/bank/tiku/{subject}/zj/papers")
    suspend fun getPaperNodes(
        @Path(value = "subject") subject: String,
        @Query("area_id") area_id: Int
    ): ApiResponse<PaperNodes>


    //专题操练 获取上个排名记录信息
    @GET("/bank/tiku/{subject}/zj/lastExam")
    suspend fun getPaperLastExam(@Path(value = "subject") subject: String, @Query("paper_id") paper_id: Int): ApiResponse<LastExamInfo>


    //sl 上岗证试卷 生成试题
    @POST("/bank/tiku/sl/zj/createExam")
    @FormUrlEncoded
    suspend fun createSLPaperExam(@Field("paper_id") paper_id: Int): ApiResponse<CreateSLExamInfo>

    //生成模拟试题
    @POST("/bank/tiku/{subject}/zj/createExam")
    @FormUrlEncoded
    suspend fun createPaperExam(
        @Path(value = "subject") subject: String, @Field("paper_id") paper_id: Int
    ): ApiResponse<CreateExamInfo>


    /**
     * ============================================专题训练  结束=======================================================
     */

    companion object : ApiServiceObject<ApiService>() {
        // Returns this interface's Class to the ApiServiceObject supertype, so it must keep
        // pointing at ApiService if the interface is renamed.
        override fun getServiceClass(): Class<ApiService> {
            return ApiService::class.java
        }
    }


}
