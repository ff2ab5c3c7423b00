/*
 * Declares the HTTP endpoints the gzk screens call: module trees and resources, choice and essay
 * papers with their saving, submitting, scoring and answer lookups, memory cards, textbook PDFs
 * and favourites, comments, rewards, live lists, uploads and video breakpoint questions. Each
 * method is a suspend function, so Retrofit sends the request when a coroutine calls it and
 * returns the decoded body wrapped in ApiResponse. The interface keeps no state and enforces no
 * call order. Paper fetches and submits are keyed by paper_id, while saving, answer and result
 * calls are keyed by exam_id, so callers must carry the right id into each step.
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.AATPaperResult
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.bean.AATSubmitBean
import com.soldedor.gzk.bean.CorrectLeftNumResult
import com.soldedor.gzk.bean.EssayCardBean
import com.soldedor.gzk.bean.EssayDLAnswers
import com.soldedor.gzk.bean.EssayDLPaper
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.EssaySubmit
import com.soldedor.gzk.bean.GzkAATQuestionResults
import com.soldedor.gzk.bean.GzkCardInfo
import com.soldedor.gzk.bean.GzkModuleBean
import com.soldedor.gzk.bean.GzkModuleStatus
import com.soldedor.gzk.bean.GzkVideoInfo
import com.soldedor.gzk.bean.GzkWareInfo
import com.soldedor.gzk.bean.LiveTaskInfo
import com.soldedor.gzk.bean.ManualCompletedResult
import com.soldedor.gzk.bean.ManualScoreStatus
import com.soldedor.gzk.bean.MaterialPoints
import com.soldedor.gzk.bean.ModuleCardList
import com.soldedor.gzk.bean.ModuleComponents
import com.soldedor.gzk.bean.ModuleCorrect
import com.soldedor.gzk.bean.ModulePDFList
import com.soldedor.gzk.bean.ModulePdfQtypes
import com.soldedor.gzk.bean.ModulePdfResources
import com.soldedor.gzk.bean.ModuleProfile
import com.soldedor.gzk.bean.MyCollectPDF
import com.soldedor.gzk.bean.PDFInfo
import com.soldedor.gzk.bean.RewardOrder
import com.soldedor.gzk.bean.RewardPacks
import com.soldedor.gzk.bean.RewardUsers
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.gzk.bean.VideoBreaks
import com.soldedor.gzk.bean.VideoChoice
import com.soldedor.gzk.bean.VideoJump
import com.soldedor.gzk.bean.VideoPercent
import com.soldedor.gzk.view.MatchPaper
import com.soldedor.paper.entry.CreateExamInfo
import com.soldedor.paper.entry.ObjectiveResult
import com.soldedor.paper.entry.PaperInfo
import com.soldedor.paper.entry.PaperSubmitInfo
import com.soldedor.paper.entry.SLManualScoreStatusV2
import com.soldedor.paper.entry.SubjectivePaperInfo
import com.soldedor.paper.entry.SubjectiveResult
import com.soldedor.paper.entry.SubjectiveSubmitInfo
import com.soldedor.paper.subjective.ManualRecommentModules
import com.soldedor.sac.entry.Areas
import com.soldedor.sac.entry.ModuleDetail
import com.soldedor.sac.entry.PlanState
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.net.ApiServiceObject
import com.soldedor.tk.bean.CreateSLExamInfo
import com.soldedor.tk.bean.PaperRedoInfo

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    // 取消收藏
    @FormUrlEncoded
    @POST("/bank/module/fav/remove")
    suspend fun removeFav(@Field("id") id: Int, @Field("type") type: String): ApiResponse<Boolean>

    // 收藏
    @FormUrlEncoded
    @POST("/bank/module/fav/add")
    suspend fun addFav(@Field("id") id: Int, @Field("type") type: String): ApiResponse<Boolean>

    // 错题集
    @GET("/bank/module/correct/list")
    suspend fun getModuleCorrect(@Query("id") id: Int): ApiResponse<List<ModuleCorrect>>

    // 获取题目列表
    @GET("/bank/module/choice/paper")
    suspend fun getQuestions(@Query("id") id: Int): ApiResponse<AATQuestions>

    // 获取试卷题目
    @GET("/bank/module/choice/paperQuestions")
    suspend fun getPaperQuestions(@Query("paper_id") id: Int): ApiResponse<AATQuestions>

    // AI推荐相关模块
    @GET("/bank/module/essay/aiScoreRecommendModule")
    suspend fun aiScoreRecommendModule(@Query("question_id") question_id: Int): ApiResponse<ManualRecommentModules>

    // 职代题目
    @GET("/bank/tiku/choice/examQuestions")
    suspend fun getTKQuestions(@Query("exam_id") exam_id: Int): ApiResponse<AATQuestions>

    // 唤起一页同屏作答答题页新增
    @GET("/bank/module/choice/bigPaper")
    suspend fun getPaperInfo(
        @Query("paper_id") paper_id: Int,
        @Query("exam_id") exam_id: Int
    ): ApiResponse<PaperInfo>

    // 申论试卷
    @GET("/bank/module/essay/paperV2")
    suspend fun getEssayPaperV2(
        @Query("paper_id") paper_id: Int,
        @Query("with_guide") with_guide: Int
    ): ApiResponse<EssayPaper>

    // 申论答案
    @GET("/bank/module/essay/answers")
    suspend fun getEssayPaperAnswer(@Query("exam_id") exam_id: Int): ApiResponse<EssayPaperAnswer>

    // 保存申论答案
    @FormUrlEncoded
    @POST("/bank/module/essay/saveAnswer")
    suspend fun essaySaveAnswer(
        @Field("exam_id") exam_id: Int,
        @Field("question_id") question_id: Int,
        @Field("answer") answer: String?,
        @Field("client_mark") client_mark: String?,
        @Field("use_sec") use_sec: Int,
    ): ApiResponse<Any>

    // 申论交卷
    @FormUrlEncoded
    @POST("/bank/module/essay/submit")
    suspend fun submitEssayPaper(
        @Field("paper_id") paper_id: Int,
        @Field("answers") answers: String
    ): ApiResponse<EssaySubmit>

    // 请求新的申论试卷
    @FormUrlEncoded
    @POST("/bank/module/essay/newComponentExam")
    suspend fun requestEssayNewPaper(
        @Field("paper_id") paper_id: Int,
        @Field("component_id") component_id: Int,
    ): ApiResponse<EssayNewPaper>

    // 申论获取试卷卡片信息
    @GET("/bank/module/essay/exam")
    suspend fun getEssayCard(@Query("id") id: Int): ApiResponse<EssayCardBean>

    // 平移矫正ocr图片
    @POST("/bank/module/ocr/image")
    suspend fun ocrImage(@Body body: MultipartBody): ApiResponse<String>

    // 平移试卷
    @GET("/bank/module/match/paper")
    suspend fun matchPaper(@Query("paper_id") paper_id: Int): ApiResponse<MatchPaper>

    // 申论试卷批改
    @FormUrlEncoded
    @POST("/bank/module/mark/saveAnswer")
    suspend fun essayDLSave(
        @Field("exam_id") exam_id: Int,
        @Field("question_id") question_id: Int,
        @Field("answer") answer: String
    ): ApiResponse<Any>

    /**
     * Loads the paper for the marking (批改) flow. The argument is named paperId but goes out as the
     * query key id, unlike getEssayPaperV2, which sends paper_id. The other calls in this flow are
     * keyed differently: essayDrawLineAnswers reads by exam_id, essayDLSave stores one question's
     * answer by exam_id and question_id, and essayDLNewPaper asks for a fresh exam from paper_id
     * and component_id. essayDLNewPaper returns the same EssayNewPaper type as the essay flow's
     * requestEssayNewPaper.
     */
    @GET("/bank/module/mark/paper")
    suspend fun essayDrawLinePaper(@Query("id") paperId: Int): ApiResponse<EssayDLPaper>

    // 申论批改
    @GET("/bank/module/mark/answers")
    suspend fun essayDrawLineAnswers(@Query("exam_id") exam_id: Int): ApiResponse<EssayDLAnswers>

    // 请求母卷批改
    @FormUrlEncoded
    @POST("/bank/module/mark/newComponentExam")
    suspend fun essayDLNewPaper(
        @Field("paper_id") paper_id: Int,
        @Field("component_id") component_id: Int,
    ): ApiResponse<EssayNewPaper>

    // 标记卡片记忆状态
    @FormUrlEncoded
    @POST("/bank/module/card/remember")
    suspend fun rememberCard(
        @Field("id") id: Int,
        @Field("module_id") module_id: Int,
        @Field("component_id") component_id: Int,
        @Field("remember") remember: Int,
    ): ApiResponse<Boolean>

    // 清除结点相关信息
    @FormUrlEncoded
    @POST("/bank/module/node/component/clear")
    suspend fun componentClear(@Field("id") id: Int): ApiResponse<Any>

    // 结束考试，返回下一个成分的信息
    @FormUrlEncoded
    @POST("/bank/module/node/component/finish")
    suspend fun componentFinish(
        @Field("id") id: Int,
        @Field("trail_id") trail_id: String
    ): ApiResponse<Any>

    // 保存选择题答案
    @FormUrlEncoded
    @POST("/bank/module/choice/saveAnswer")
    suspend fun savePaperAnswer(
        @Field("exam_id") exam_id: Int,
        @Field("question_id") question_id: Int,
        @Field("use_sec") use_sec: Int,
        @Field("answer") answer: String
    ): ApiResponse<AATQuestions>

    // 结点批改试卷
    @FormUrlEncoded
    @POST("/bank/module/choice/submit")
    suspend fun submitPaper(
        @Field("paper_id") paper_id: Int,
        @Field("answers") answers: String,
        @Field("use_sec") use_sec: Int
    ): ApiResponse<AATSubmitBean>

    // 结点批改试卷
    @POST("/bank/module/choice/submitV2")
    suspend fun submitPaperV2(
        @Body answers: PaperSubmitInfo
    ): ApiResponse<AATSubmitBean>

    // 结点主观批改试卷
    @POST("/bank/module/essay/submitV2")
    suspend fun submitSubjectivePaper(
        @Body info: SubjectiveSubmitInfo
    ): ApiResponse<Any>

    // 重新开始
    @FormUrlEncoded
    @POST("/bank/module/choice/createExam")
    suspend fun createPaperExam(
        @Field("paper_id") paper_id: Int,
        @Field("component_id") component_id: Int
    ): ApiResponse<CreateExamInfo>


    // 获取考试结果，步骤1，验证是否完成
    @GET("/bank/module/essay/manualScoreIsComplete")
    suspend fun getManualScoreIsComplete(
        @Query("exam_id") exam_id: Int,
        @Query("question_id") question_id: Int
    ): ApiResponse<ManualCompletedResult>

    // 获取考试结果，步骤1，验证是否完成
    @GET("/bank/module/essay/manualScoreStatus")
    suspend fun getManualScoreStatus(
        @Query("exam_id") exam_id: Int,
        @Query("question_id") question_id: Int
    ): ApiResponse<ManualScoreStatus>

    // 获取考试结果，步骤1，验证是否完成
    @GET("/bank/module/essay/manualScoreStatusV2")
    suspend fun getManualScoreStatusV2(
        @Query("exam_id") exam_id: Int,
        @Query("question_id") question_id: Int
    ): ApiResponse<SLManualScoreStatusV2>


    // 获取一页同屏，剩余批改次数
    @GET("/bank/module/essay/correctNum")
    suspend fun leftCorrectNum(
        @Query("exam_id") exam_id: Int,
        @Query("question_id") question_id: Int
    ): ApiResponse<CorrectLeftNumResult>

    // 获取考试结果，步骤2，获取考试结果
    @GET("/bank/module/choice/exam")
    suspend fun getPaperResult(@Query("id") id: Int): ApiResponse<AATPaperResult>

    // 获取考试结果，步骤2，获取考试结果
    @GET("/bank/module/choice/bigExamInfo")
    suspend fun getPaperResultV2(@Query("exam_id") exam_id: Int): ApiResponse<ObjectiveResult>

    // 获取主观题考试结果。
    @GET("/bank/module/essay/bigExamInfo")
    suspend fun getSubjectivePaperResult(@Query("exam_id") exam_id: Int): ApiResponse<SubjectiveResult>

    // 获取考试解析
    @GET("/bank/module/choice/Analysis")
    suspend fun getPaperAnalysis(@Query("exam_id") exam_id: Int): ApiResponse<AATQuestions>

    // 打赏下单
    @FormUrlEncoded
    @POST("/bank/order/reward/new")
    suspend fun createRewardOrder(
        @Field("pack_id") pack_id: Int,
        @Field("module_id") module_id: Int,
        @Field("money_yuan") money_yuan: Float
    ): ApiResponse<RewardOrder>

    // 收藏列表
    @GET("/bank/module/ware/fav/list")
    suspend fun getMyCollect(@Query("id") id: Int, @Query("qtype") qtype: Int): ApiResponse<List<MyCollectPDF>>

    // 获取教材详情
    @GET("/bank/module/ware/info")
    suspend fun getWareInfo(@Query("id") id: Int): ApiResponse<GzkWareInfo>

    // 获取PDF详情
    @GET("/bank/module/ware/info")
    suspend fun getPDFInfo(@Query("id") id: Int): ApiResponse<PDFInfo>

    // 选择题答案
    @GET("/bank/module/choice/answers")
    suspend fun getAnswers(@Query("exam_id") exam_id: Int): ApiResponse<GzkAATQuestionResults>

    //获取卡片
    @FormUrlEncoded
    @POST("/bank/module/card/info")
    suspend fun getCardInfo(@Field("ids") ids: String): ApiResponse<GzkCardInfo>

    //获取卡片
    @FormUrlEncoded
    @POST("/bank/module/card/info")
    suspend fun getCards(@Field("ids") ids: String): ApiResponse<GzkCardInfo>

    //收藏教材，已收藏时再次调用即取消收藏
    @FormUrlEncoded
    @POST("/bank/module/ware/fav")
    suspend fun collectPDF(@Field("id") id: Int, @Field("module_id") module_id: Int, @Field("component_id") component_id: Int): ApiResponse<Boolean>

    //提交评价与意见
    @FormUrlEncoded
    @POST("/bank/module/comment/post")
    suspend fun submitModuleEvaluation(@Field("module_id") module_id: Int, @Field("good") good: Int = 0, @Field("content") content: String? = null): ApiResponse<Any>


    //打赏礼包
    @GET("/bank/reward/pack")
    suspend fun getRewardPack(@Query("version") version: Int = 0): ApiResponse<RewardPacks>

    //未记住的卡片
    @GET("/bank/module/card/noRememberList")
    suspend fun getNoRememberCardInfo(@Query("id") moduleId: Int): ApiResponse<GzkCardInfo>

    // AI评分反馈
    @FormUrlEncoded
    @POST("/bank/tiku/sl/aiScoreFeedback")
    suspend fun aiScoreFeedback(
        @Field("exam_id") exam_id: Int,
        @Field("question_id") question_id: Int,
        @Field("feedback") feedback: Int,
    ): ApiResponse<ManualScoreStatus>

    /*---------   以下是模块下的题库      -------------*/
    // 创建模块考试 职代
    @FormUrlEncoded
    @POST("/bank/tiku/choice/reExam")
    suspend fun tkReDo(@Field("exam_id") exam_id: Int): ApiResponse<PaperRedoInfo>

    // 获取主观题试卷信息
    @GET("/bank/module/essay/paperInfo")
    suspend fun getSubjectivePaperInfo(@Query("paper_id") paper_id: Int): ApiResponse<SubjectivePaperInfo>

    // 创建模块考试 申论
    @FormUrlEncoded
    @POST("/bank/tiku/sl/reExam")
    suspend fun tkSlReDo(@Field("exam_id") exam_id: Int): ApiResponse<CreateSLExamInfo>

    // 申论试卷
    @GET("/bank/module/essay/examQuestions")
    suspend fun getTKEssayPaperV2(
        @Query("exam_id") exam_id: Int,
        @Query("with_guide") with_guide: Boolean
    ): ApiResponse<EssayPaper>

    // 材料及考点
    @GET("/bank/tiku/sl/materialPoints")
    suspend fun materialPoints(@Query("material_id") exam_id: Int): ApiResponse<MaterialPoints>

    // 申论AI评分结果
    @GET("/bank/tiku/sl/aiScoreResult")
    suspend fun getSLAiScore(@Query("exam_id") exam_id: Int): ApiResponse<SubjectScoreResult>

    // 申论AI评分结果
    @GET("/bank/tiku/sl/aiScoreResultV2")
    suspend fun getSLAiScoreV2(@Query("exam_id") exam_id: Int): ApiResponse<SubjectScoreResult>

    // 获取模块组件列表
    @GET("/bank/module/components")
    suspend fun getModuleComponents(@Query("module_id") module_id: Int): ApiResponse<ModuleComponents>

    //模块简介
    @GET("/bank/module/profile")
    suspend fun getModuleProfile(@Query("module_id") id: Int): ApiResponse<ModuleProfile>

    // 新的评论列表
    @GET("/bank/module/commentV2")
    suspend fun getModuleComment(
        @Query("id") id: Int,
        @Query("zan") zan: String?,
        @Query("page") page: Int,
    ): ApiResponse<SeriesComments>

    // 发表评论
    @FormUrlEncoded
    @POST("/bank/module/comment/h5/postCommentV2")
    suspend fun submitComment(
        @Field("module_id") id: Int,
        @Field("mood") mood: String,
        @Field("mood_reason") reason: String,
    ): ApiResponse<Any>

    /**
     * Removes a comment entry using only the id form field, whereas submitComment posts by
     * module_id together with a mood and its reason. The data part is typed List<Any>, so its
     * elements carry no typed fields; only the list itself and the ApiResponse wrapper around it
     * are usable by callers.
     */
    @FormUrlEncoded
    @POST("/bank/module/comment/removeV2")
    suspend fun removeModuleComment(
        @Field("id") id: Int,
    ): ApiResponse<List<Any>>

    // 打赏用户
    @GET("/bank/reward/users/profile")
    suspend fun getRewardUsers(@Query("module_id") id: Int, @Query("version") version: Int = 0): ApiResponse<RewardUsers>

    // 报告错误
    @FormUrlEncoded
    @POST("/bank/sys/reportErrors")
    suspend fun reportErrors(
        @Field("type") type: Int = 3,
        @Field("desc") desc: String,
        @Field("imgs") imgs: String,
        @Field("group") group: String,
        @Field("target_id") target_id: String,
    ): ApiResponse<VideoPercent>

    //获取教材题型
    @GET("/bank/module/qtypes")
    suspend fun getModulePDFQtypes(): ApiResponse<ModulePdfQtypes>

    //获取我的教材题型
    @GET("/bank/module/qtypes/subject")
    suspend fun getMyModulePDFQtypes(): ApiResponse<ModulePdfQtypes>

    //获取模块教材资源
    @GET("/bank/module/wares")
    suspend fun getModulePdfResources(@Query("module_id") module_id: Int): ApiResponse<ModulePdfResources>

    //获取教材列表
    @GET("/bank/module/ware/list")
    suspend fun getModulePDFList(@Query("id") id: Int, @Query("qtype") qtype: Int): ApiResponse<ModulePDFList>

    /*---------   以下是模块相关服务      -------------*/
    // 模块地区
    @GET("/bank/module/tag/areas")
    suspend fun getModuleAreas(@Query("module_id") module_id: Int): ApiResponse<Areas>

    // 检测直播相关
    @GET("/bank/live/weekListV2")
    suspend fun getLiveTasks(): ApiResponse<LiveTaskInfo>

    // 获取直播回放相关
    @GET("/bank/live/playbackList")
    suspend fun getPlayBackList(): ApiResponse<LiveTaskInfo>

    // 文件上传
    @POST("/bank/upload/file")
    suspend fun uploadFiles(@Body body: MultipartBody): ApiResponse<List<String>>

    //规划状态
    @GET("/bank/sprintPlan/state")
    suspend fun getPlanState(): ApiResponse<PlanState>

    //获取模块学习状态
    @GET("/bank/module/node/learn")
    suspend fun getModuleComplete(@Query("id") id: Int): ApiResponse<GzkModuleStatus>

    //获取资源信息
    @GET("/bank/module/node/resource")
    suspend fun getModuleResource(@Query("id") resource_id: Int): ApiResponse<GzkModuleBean.Node.Resource>

    //获取模块
    @GET("/bank/module/node/list")
    suspend fun getModule(@Query("id") id: Int, @Query("tag_id") tag_id: Int): ApiResponse<GzkModuleBean>

    //获取模块卡片列表
    @GET("/bank/module/card/list")
    suspend fun getModuleCardList(@Query("id") id: Int): ApiResponse<ModuleCardList>

    //模块详情
    @GET("/bank/module/info")
    suspend fun getModuleDetail(@Query("id") id: Int): ApiResponse<ModuleDetail>

    /*------------------   视频相关     -------------------*/

    @GET("/bank/module/video/info")
    suspend fun getVideoInfo(@Query("id") id: Int): ApiResponse<GzkVideoInfo>

    //获取视频断点
    @GET("/bank/module/video/breaks")
    suspend fun getVideoBreaks(@Query("video_id") id: Int): ApiResponse<VideoBreaks>

    //视频底部题目
    @GET("/bank/module/video/break/choice_question")
    suspend fun getVideoChoiceQuestion(@Query("break_id") break_id: Int): ApiResponse<VideoChoice>

    //底部题目答案
    @FormUrlEncoded
    @POST("/bank/module/video/break/choice_question/saveAnswer")
    suspend fun saveVideoChoiceQuestion(
        @Field("question_id") question_id: Int,
        @Field("video_id") video_id: Int,
        @Field("answer") answer: String
    ): ApiResponse<String>

    //获取百分比题目
    @GET("/bank/module/video/break/percent_question")
    suspend fun getVideoPercentQuestion(@Query("break_id") break_id: Int): ApiResponse<VideoPercent>

    //百分比题目提交
    @FormUrlEncoded
    @POST("/bank/module/video/break/percent_question/saveAnswer")
    suspend fun saveVideoPercentAnswer(@Field("question_id") question_id: Int, @Field("option_id") option_id: Int): ApiResponse<Any>

    //跳转详情
    @GET("/bank/module/video/break/jump_video")
    suspend fun getVideoJump(@Query("break_id") break_id: Int): ApiResponse<VideoJump>

    //标记题目
    @FormUrlEncoded
    @POST("/bank/module/essay/markQuestion")
    suspend fun markQuestion(@Field("question_id") question_id: Int, @Field("mark") mark: String): ApiResponse<Any>

    /**
     * Because this ApiServiceObject subclass is the companion, it is a single object reached
     * through the interface name itself. Whatever ApiServiceObject offers is therefore used as
     * ApiService.<member>, with no separate holder object to create or pass around.
     */
    companion object : ApiServiceObject<ApiService>() {
        // A generic base class cannot learn its type argument at runtime because of erasure, so
        // each subclass returns the concrete Class here. DownLoadService's companion does the same
        // for its own interface.
        override fun getServiceClass(): Class<ApiService> {
            // ApiService::class.java is the Java Class of this interface. It is the kind of
            // argument Retrofit.create takes to build a proxy whose methods turn the annotations
            // above into requests.
            return ApiService::class.java
        }
    }

}
