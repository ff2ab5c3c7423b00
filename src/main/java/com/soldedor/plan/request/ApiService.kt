package com.soldedor.plan.request

import com.rensalia.net.ApiResponse
import com.soldedor.plan.entry.GetCouponInfo
import com.soldedor.plan.entry.JoinPlan
import com.soldedor.plan.entry.MiniInfo
import com.soldedor.plan.entry.PlanCouponInfo
import com.soldedor.plan.entry.PlanDetailInfo
import com.soldedor.plan.entry.PlanOrder
import com.soldedor.plan.entry.PlanOrderConfirmInfo
import com.soldedor.plan.entry.PlanPreview
import com.soldedor.plan.entry.PlanPreviewModules
import com.soldedor.plan.entry.PlanTodayTasks
import com.soldedor.plan.entry.PlanUserAnswer
import com.soldedor.plan.entry.PlanUserStateInfo
import com.soldedor.plan.entry.ResourceTypes
import com.soldedor.sac.entry.FilterOptions
import com.soldedor.sac.entry.PlanState
import com.soldedor.sac.net.ApiServiceObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoint declarations. Every call is a suspend function; ApiResponse.data is nullable,
 * so a successful response can still carry no data and callers must check for it. Each POST that
 * sends Field parameters needs FormUrlEncoded. resetPlan is overloaded: the version taking an id
 * posts a form to the package quit path, and the parameterless one sends a GET to the sprint plan
 * quit path. getCoupon and checkCoupon default to the same tag, so both target the same coupon
 * group unless a tag is passed.
 */
abstract interface ApiService {


    //获取规划教程状态
    @GET("/bank/sprintPlan/state")
    suspend fun getPlanState(
    ): ApiResponse<PlanState>

    //获取规划课程列表
    @GET("/bank/sprintPlan/info")
    suspend fun getPlanInfo(
        @Query("plan_id") plan_id: Int,
        @Query("option_id") option_id: Int
    ): ApiResponse<PlanDetailInfo>


    //参与规划或更新
    @FormUrlEncoded
    @POST("/bank/package/join")
    suspend fun joinPlan(
        @Field("package_id") id: Int,
        @Field("hours_per_day") hours_per_day: Int
    ): ApiResponse<JoinPlan>

    //重置规划
    @FormUrlEncoded
    @POST("/bank/package/quit")
    suspend fun resetPlan(
        @Field("u_package_id") id: Int
    ): ApiResponse<Any>

    //重置规划
    @GET("/bank/sprintPlan/quit")
    suspend fun resetPlan(
    ): ApiResponse<Any>

    //获取规划详情
    @GET("/bank/package/main")
    suspend fun getPlanDetail(
        @Query("id") id: Int
    ): ApiResponse<PlanDetailInfo>

    //获取用户答案
    @GET("/bank/package/userAnswer")
    suspend fun getPlanAnswer(
    ): ApiResponse<List<PlanUserAnswer>>

    //获取类型或阶段
    @GET("/bank/package/modules")
    suspend fun getPreviewModules(
        @Query("package_id") planId: Int,
        @Query("hours_per_day") hours_per_day: Int
    ): ApiResponse<PlanPreviewModules>


    //获取预览规划
    @GET("/bank/package/info")
    suspend fun getPreviewPlan(
        @Query("package_id") planId: Int,
        @Query("hours_per_day") hours_per_day: Int
    ): ApiResponse<PlanPreview>

    //获取类目类型
    @GET("/bank/module/resourceTypes")
    suspend fun getResourceTypes(
    ): ApiResponse<ResourceTypes>

    //获取今日任务
    @GET("/bank/sprintPlan/todayJobV2")
    suspend fun getTodayJob(
        @Query("plan_id") plan_id: Int
    ): ApiResponse<PlanTodayTasks>

    //获取往期任务
    @GET("/bank/sprintPlan/pastJob")
    suspend fun getPastJob(
        @Query("plan_id") plan_id: Int,
        @Query("resource_type") resource_type: Int
    ): ApiResponse<PlanTodayTasks>

    //获取用户规划状态
    @GET("/bank/sprintPlan/userState")
    suspend fun getPlanUserState(
        @Query("plan_id") plan_id: Int
    ): ApiResponse<PlanUserStateInfo>

    //创建订单
    @FormUrlEncoded
    @POST("/bank/order/course/new")
    suspend fun createPlanOrder(
        @Field("id") id: Int,
        @Field("remark") remark: String,
        @Field("coupon_ids") coupon_ids: String
    ): ApiResponse<PlanOrder>

    //获取优惠券
    @GET("/bank/coupon/get/flash")
    suspend fun getCoupon(
        @Query("tag") tag: String = "exam_old_user"
    ): ApiResponse<GetCouponInfo>

    //检查优惠券
    @GET("/bank/coupon/isReceive")
    suspend fun checkCoupon(
        @Query("tag") tag: String = "exam_old_user"
    ): ApiResponse<PlanCouponInfo>

    //获取小程序
    @GET("/bank/sys/wx/getMini")
    suspend fun getMini(
        @Query("group") group: String
    ): ApiResponse<MiniInfo>

    //获取订单确认信息
    @FormUrlEncoded
    @POST("/bank/order/course/confirm")
    suspend fun getOrderConfirm(
        @Field("id") id: Int
    ): ApiResponse<PlanOrderConfirmInfo>

    //获取筛选项
    @GET("/bank/sprintPlan/filterOptions")
    suspend fun getPlanFilterOptions(
    ): ApiResponse<FilterOptions>


    /**
     * The companion lets callers reach these calls through the interface name itself.
     */
    companion object : ApiServiceObject<ApiService>() {
        // Must return this interface's class, since ApiServiceObject is parameterised on
        // ApiService.
        override fun getServiceClass(): Class<ApiService> = ApiService::class.java
    }
}
