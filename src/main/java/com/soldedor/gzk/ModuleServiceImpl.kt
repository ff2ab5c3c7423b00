/*
 * Sends the user from a study-module resource or a question-bank entry to the screen that shows
 * it. Module resources arrive in one of two ways. One is from an activity with the resource fields
 * already known, in which case the module's completion list is fetched while a loading popup
 * shows. The other is from ids or a URI, in which case the resource itself is fetched and checked
 * against the user's VIP state. Both paths end in jumpModuleResourceWithStatus, which picks a
 * destination from the resource type and a 0/1 status flag. Every network call configures a
 * RequestListenerBuilder, observes a StateLiveData in the activity's view-model scope, and then
 * fills that data from a coroutine.
 */
package com.soldedor.gzk

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.activity.EssayDLQActivity
import com.soldedor.gzk.activity.GzkAATGuideQuestionActivity
import com.soldedor.gzk.activity.GzkAATPaperResultActivity
import com.soldedor.gzk.activity.GzkAATQuestionActivity
import com.soldedor.gzk.activity.GzkCourseWareActivity
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.gzk.activity.MatchPaperActivity
import com.soldedor.gzk.activity.ModuleCardRememberActivity
import com.soldedor.gzk.bean.GzkModuleBean
import com.soldedor.gzk.bean.GzkModuleStatus
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.ApiService
import com.soldedor.gzk.net.API
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.paper.objective.ObjectivePaperActivity
import com.soldedor.paper.subjective.SubjectiveType
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.SacApplication
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.router.MainService
import com.soldedor.sac.router.ModuleService
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

/**
 * The class has no fields, so calls to it don't depend on one another or on their order.
 */
class ModuleServiceImpl : ModuleService {

    /**
     * Nothing is set up here, so the jump methods don't need this to run first.
     */
    override fun init(context: Context) {
    }

    override fun jumpModuleResource(
        activity: ComponentActivity,
        moduleId: Int,
        resourceId: Int,
        type: String,
        targetId: Int,
        detail: String,
        url: String,
        is_guide: Int,
        is_once_mode: Int,
        video_title: String?,
        subject: String
    ) {
        // The caller already has the resource's fields, so only its completion state is fetched
        // before jumping.
        getStatus(
            activity,
            moduleId,
            resourceId,
            type,
            targetId,
            detail,
            url,
            is_guide,
            is_once_mode,
            video_title,
            subject
        )
    }

    /**
     * A missing query parameter becomes 0. A non-numeric one makes toInt throw
     * NumberFormatException before any request starts. The URI carries no type, so the type comes
     * from the fetched resource.
     */
    override fun jumpModuleResource(context: Context, uri: Uri) {
        jumpModuleResource(
            context,
            uri.getQueryParameter("module_id")?.toInt() ?: 0,
            uri.getQueryParameter("resource_id")?.toInt() ?: 0,
            uri.getQueryParameter("status")?.toInt() ?: 0,
            uri.getQueryParameter("qid")?.toInt() ?: 0,
            uri.getQueryParameter("exam_id")?.toInt() ?: 0
        )
    }

    /**
     * Fetches the resource by resourceId and jumps with the caller's status and qid. The type,
     * detail, url and mode flags all come from the server's response.
     */
    override fun jumpModuleResource(
        context: Context,
        moduleId: Int,
        resourceId: Int,
        status: Int,
        qid: Int,
        examId: Int
    ) {
        // The block only describes the request and its success handling. Each request setup below
        // applies it to a new builder, so the same handling serves whichever activity runs the
        // request.
        val block: RequestListenerBuilder<GzkModuleBean.Node.Resource>.() -> Unit = {
            async { ApiService.get().getModuleResource(resourceId) }
            success {
                // A VIP resource is blocked only for a non-VIP user, and the user then gets the
                // VIP package dialog instead of a jump. A free resource, or any resource for a VIP
                // user, falls through to the jump.
                val vipUser = Utils.isVipUser()
                if (it.is_vip && !vipUser) {
                    // The dialog needs a live activity. With no current activity the success
                    // handler returns and the user sees nothing.
                    val activity =
                        SacApplication.instance.currentActivity ?: return@success
                    // ARouter resolves "/main/service" to a provider object, which is cast to
                    // MainService to reach its dialog.
                    ARouter.getInstance().build("/main/service").navigation()
                        .let { service -> service as MainService }
                        .showVipPackageDialog(activity, "开通VIP，解锁全部模块")
                } else {
                    // The original context is passed on as given. A nonzero
                    // examId from the caller wins over the resource's target_id. With examId 0 and
                    // target_id 57, the jump uses 57.
                    jumpModuleResourceWithStatus(
                        context,
                        moduleId,
                        it.id,
                        status,
                        it.type,
                        if (examId != 0) examId else it.target_id,
                        it.detail,
                        it.url,
                        it.is_guide,
                        it.is_once_mode,
                        it.video_title,
                        it.subject,
                        qid
                    )
                }
            }
        }
        // The request fires here only when the caller passed a ComponentActivity directly. Its
        // result goes to the shared block, whose success branch passes on the original context and
        // not any unwrapped one.
        if (context is ComponentActivity) {
            // block() runs before observeState and the launch because the builder only holds the
            // block's listeners and async call once it has run. The block sets no start action
            // here, so the ?. call below does nothing.
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleBean.Node.Resource>()
            val builder = RequestListenerBuilder<GzkModuleBean.Node.Resource>()
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The coroutine runs the async call through the repository, and assigning
                // data.value hands the result to the observer wired above.
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
        // a wrapped context is unwrapped once to reach the hosting activity
        var baseContext = context
        // One step of unwrapping only. A context wrapped twice doesn't reach the activity, and
        // then this request is not sent.
        if (baseContext is ContextWrapper) {
            baseContext = baseContext.baseContext
        }
        if (baseContext is ComponentActivity) {
            val viewModelScope = baseContext.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleBean.Node.Resource>()
            val builder = RequestListenerBuilder<GzkModuleBean.Node.Resource>()
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    /**
     * Looks up which of the module's resources are already completed. It turns that into the 0/1
     * status for resourceId and then jumps. A loading popup covers the wait.
     */
    private fun getStatus(
        activity: ComponentActivity,
        moduleId: Int,
        resourceId: Int,
        type: String,
        targetId: Int,
        detail: String,
        url: String,
        is_guide: Int,
        is_once_mode: Int,
        video_title: String?,
        subject: String
    ) {
        // The popup is built before the request so that the block's before and complete handlers
        // can show and dismiss it.
        val pop = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))

            // The view-binding class is reached by reflection through its static
            // inflate(LayoutInflater) method, hence the null receiver. The popup's own context
            // provides the inflater.
            val binding = PopLoadingBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as PopLoadingBinding
            setContentView(binding.root)
        }
        // pop.dismiss() sits in complete, so the popup closes whatever the outcome of the request.
        val block: RequestListenerBuilder<GzkModuleStatus>.() -> Unit = {
            before { pop.show() }
            async { ApiService.get().getModuleComplete(moduleId) }
            success {
                // For example, with resource_ids [3, 7] and resourceId 7 the status is 1, meaning
                // completed; with resourceId 5 it is 0.
                val status = if (it.resource_ids.contains(resourceId)) {
                    1
                } else {
                    0
                }
                // qid is left out, so the default declared for it in ModuleService applies.
                jumpModuleResourceWithStatus(
                    activity,
                    moduleId,
                    resourceId,
                    status,
                    type,
                    targetId,
                    detail,
                    url,
                    is_guide,
                    is_once_mode,
                    video_title,
                    subject
                )
            }
            complete { pop.dismiss() }
        }
        // A BaseActivity also gets its status page switched to START and tied to the request's
        // state. Any other activity runs the same request with no status page.
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleStatus>()
            val builder = RequestListenerBuilder<GzkModuleStatus>()
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleStatus>()
            val builder = RequestListenerBuilder<GzkModuleStatus>()
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
            }
        }
    }

    /**
     * Decides the destination. Completed resources (status 1) mostly open a result screen and new
     * ones (status 0) open the exercise. A type matched by no case opens nothing, but the view
     * event below is still logged.
     */
    override fun jumpModuleResourceWithStatus(
        context: Context,
        moduleId: Int,
        resourceId: Int,
        status: Int,
        type: String,
        targetId: Int,
        detail: String,
        url: String?,
        is_guide: Int,
        is_once_mode: Int,
        video_title: String?,
        subject: String?,
        qid: Int
    ) {
        // Only the first comma-separated id in detail is used. For example, "12,34," splits to
        // ["12","34",""], the trailing empty entry is dropped, and the result is 12. Empty detail
        // gives 0. A first entry that isn't a number makes Integer.valueOf throw.
        val detailIds = if (!TextUtils.isEmpty(detail)) {
            var strs = detail.split(",".toRegex()).dropLastWhile { s -> s.isEmpty() }.toTypedArray()
            Integer.valueOf(strs[0])
        } else 0

        // The view event is logged only for resources not yet completed.
        if (status == 0) {
            MobEvent.get(GzkEvents::class.java).onBulkComponentView("$resourceId", type)
        }

        when (type) { //模块学习页资源类型，video：视频，url：外链
            "course_ware" -> {// "课件"
                // The courseware lookup needs the current activity. Without one the whole jump is
                // skipped, and no finish event or componentFinish call is made.
                val activity =
                    SacApplication.instance.currentActivity ?: return
                API.getWareInfo(activity, detailIds) {
                    // At a size of 20 or more, a PDF already saved for this subject and title is
                    // previewed straight from disk. Otherwise GzkCourseWareActivity opens the file
                    // URL. Smaller items go through DownloadUtils.openPdf. A null subject becomes
                    // "xc" in every branch.
                    if (it.size >= 20) {
                        val file = DownloadUtils.getPdfFile(activity, subject ?: "xc", it.title)
                        if (file != null && file.exists()) {
                            DownloadUtils.previewPdf(it.title, file.absolutePath)
                        } else {
                            GzkCourseWareActivity.launch(
                                context,
                                subject ?: "xc",
                                it.title,
                                it.file_url
                            )
                        }
                    } else {
                        DownloadUtils.openPdf(
                            activity,
                            it.file_url,
                            it.title,
                            subject ?: "xc",
                            true
                        ) {}
                    }
                    // Courseware counts as finished as soon as it is opened. Both the finish event
                    // and componentFinish run after whichever open branch was taken.
                    MobEvent.get(GzkEvents::class.java).onBulkComponentFinish("${resourceId}", type)
                    API.componentFinish(activity, resourceId, "") {}
                }
            }

            "url" -> {//外链
                // The external link opens in the H5 page with its title bar hidden. The url is
                // nullable here and is passed on as given.
                ARouter.getInstance().build("/base/h5")
                    .withString("url", url)
                    .withBoolean("showTitle", false)
                    .navigation()
            }

            "video" -> {// "录播视频"
                // The video screen gets the first detail id, not the whole detail string.
                GzkVideoActivity.launch(context, resourceId, detailIds, video_title)
            }

            "choice_paper" -> {//  "选择题",
                // The guide mode flag is checked before the one-to-one mode flag, so a resource
                // with is_guide 1 always opens the guide screens, whatever is_once_mode holds.
                if (is_guide == 1) {  //引导模式
                    if (status == 0) {
                        GzkAATGuideQuestionActivity.launch(context, resourceId, detailIds)
                    } else {
                        GzkAATGuideQuestionActivity.launchResult(
                            context,
                            resourceId,
                            detailIds,
                            targetId
                        )
                    }
                } else { // 一对一模式和正常模式
                    // For example, is_guide 0, is_once_mode 1 and status 1 open the result screen
                    // with mode 0. The normal mode passes 1, matching jumpTKSpecialResult's
                    // mapping.
                    if (is_once_mode == 1) {
                        if (status == 0) {
                            GzkAATQuestionActivity.launchExercise(context, resourceId, detailIds)
                        } else {
                            GzkAATPaperResultActivity.launch(
                                context,
                                0,
                                resourceId,
                                detailIds,
                                targetId
                            )
                        }
                    } else {
                        if (status == 0) {
                            GzkAATQuestionActivity.launchPaper(
                                context,
                                resourceId,
                                detailIds
                            )
                        } else {
                            GzkAATPaperResultActivity.launch(
                                context,
                                1,
                                resourceId,
                                detailIds,
                                targetId
                            )
                        }
                    }
                }
            }

            "choice_whole_paper" -> {// "选择题整张试卷" 选择题整卷
                // A whole objective paper has no context argument. The result route always uses
                // mode 2, with targetId as exam_id.
                if (status == 0) {
                    ObjectivePaperActivity.launchPaper(
                        resourceId,
                        detailIds,
                        targetId,
                        subject ?: "xc"
                    )
                } else {
                    ARouter.getInstance().build("/paper/objective/result")
                        .withInt("mode", 2)
                        .withInt("resource_id", resourceId)
                        .withInt("paper_id", detailIds)
                        .withInt("exam_id", targetId)
                        .withString("subject", subject)
                        .navigation()
                }
            }

            "essay_paper" -> {//  "主观题",
                // No status branch here: the same module route handles new and completed work. It
                // is the only case that forwards qid.
                ARouter.getInstance().build("/paper/subjective/module")
                    .withInt("resourceId", resourceId)
                    .withInt("examId", targetId)
                    .withInt("paperId", detailIds)
                    .withInt("qid", qid)
                    .navigation()
            }

            "essay_whole_paper" -> {// "主观题整卷"
                // Paper and result routes take the same keys and both pass MODULE_ZJ; only the
                // path changes with status.
                if (status == 0) {
                    ARouter.getInstance().build("/paper/subjective/paper")
                        .withInt("resourceId", resourceId)
                        .withInt("examId", targetId)
                        .withInt("paperId", detailIds)
                        .withInt("type", SubjectiveType.MODULE_ZJ)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/paper/subjective/result")
                        .withInt("resourceId", resourceId)
                        .withInt("examId", targetId)
                        .withInt("paperId", detailIds)
                        .withInt("type", SubjectiveType.MODULE_ZJ)
                        .navigation()
                }
            }

            "match" -> {// "匹配题",
                MatchPaperActivity.launch(
                    context,
                    resourceId,
                    detailIds
                )
            }

            "live_ppt" -> {// "课件"
                // This case opens the module's courseware list, so it passes moduleId rather than
                // resourceId.
                ARouter.getInstance().build("/module/resource/wares")
                    .withInt("id", moduleId)
                    .navigation()
            }

            "mind_card" -> {// "心记卡",
                // The card screen gets the raw detail string, not the parsed first id, so every id
                // in it is passed on.
                ModuleCardRememberActivity.launchModuleCard(
                    context,
                    moduleId,
                    resourceId,
                    detail,
                    "",
                    ""
                )
            }

            "mark_paper" -> {// "阅卷",
                // Marking opens with the first detail id and targetId, whatever the status.
                EssayDLQActivity.launch(
                    context,
                    resourceId,
                    detailIds,
                    targetId
                )
            }
        }
    }

    /**
     * A wrong-question set (is_wrong_sets 1) opens the error review, and isOnceMode is ignored.
     * Anything else opens the "zx"/"xc" question-bank exercise.
     */
    override fun jumpTKSpecialPaper(
        context: Context,
        id: Int,
        examId: Int,
        isOnceMode: Boolean,
        is_wrong_sets: Int
    ) {
        if (is_wrong_sets == 1) {
            GzkAATQuestionActivity.launchError(
                context,
                id,
                examId
            )
        } else {
            GzkAATQuestionActivity.launchTK(
                context,
                id,
                examId,
                isOnceMode,
                "zx",
                "xc",
                true
            )
        }
    }

    /**
     * Mode 0 goes with one-to-one mode and 1 otherwise, the same mapping as the module result
     * screens.
     */
    override fun jumpTKSpecialResult(
        context: Context,
        id: Int,
        examId: Int,
        isOnceMode: Boolean
    ) {
        GzkAATPaperResultActivity.launchTK(
            context,
            if (isOnceMode) 0 else 1,
            id,
            examId,
            "zx",
            "xc",
            true
        )
    }

    /**
     * Without key or subject nothing opens. submit and is_once_mode are true only for the text
     * "true" in any case, and absent means false. Missing ids become 0.
     */
    override fun jumpTkResource(context: Context, uri: Uri) {
        jumpTkResource(
            context,
            uri.getQueryParameter("key") ?: return,
            uri.getQueryParameter("subject") ?: return,
            uri.getQueryParameter("submit").toBoolean(),
            uri.getQueryParameter("node_id")?.toInt() ?: 0,
            uri.getQueryParameter("paper_id")?.toInt() ?: 0,
            uri.getQueryParameter("exam_id")?.toInt() ?: 0,
            uri.getQueryParameter("is_once_mode").toBoolean()
        )
    }

    /**
     * Subject "sl" goes to the subjective paper routes and every other subject to the objective
     * screens. "zx" and "zj" then pick the route set, and submit picks paper or result. Any other
     * key opens nothing.
     */
    override fun jumpTkResource(
        context: Context,
        key: String,
        subject: String,
        submit: Boolean,
        node_id: Int,
        paper_id: Int,
        exam_id: Int,
        is_once_mode: Boolean,
    ) {
        when (key) {
            "zx" -> {
                if (subject == "sl") {
                    if (!submit) {
                        ARouter.getInstance()
                            .build("/paper/subjective/paper")
                            .withInt("examId", exam_id)
                            .withInt("paperId", paper_id)
                            .withInt("resourceId", node_id)
                            .withInt("type", SubjectiveType.TK_ZX)
                            .navigation()
                    } else {
                        // The analysis page always starts at position 0.
                        ARouter.getInstance()
                            .build("/paper/subjective/analysis")
                            .withInt("examId", exam_id)
                            .withInt("resourceId", node_id)
                            .withInt("paperId", paper_id)
                            .withInt("position", 0)
                            .withInt("type", SubjectiveType.TK_ZX)
                            .navigation()
                    }
                } else {
                    // The question screen gets node_id as its id, and the key and subject go
                    // through unchanged.
                    if (!submit) {
                        GzkAATQuestionActivity.launchTK(
                            context,
                            node_id,
                            exam_id,
                            is_once_mode,
                            key,
                            subject,
                            true
                        )
                    } else {
                        GzkAATPaperResultActivity.launchTK(
                            context,
                            if (is_once_mode) 0 else 1,
                            node_id,
                            exam_id,
                            key,
                            subject,
                            true
                        )
                    }
                }
            }

            "zj" -> {
                if (subject == "sl") {
                    if (!submit) {
                        ARouter.getInstance()
                            .build("/paper/subjective/paper")
                            .withInt("resourceId", node_id)
                            .withInt("examId", exam_id)
                            .withInt("paperId", paper_id)
                            .withInt("type", SubjectiveType.TK_ZJ)
                            .navigation()
                    } else {
                        ARouter.getInstance()
                            .build("/paper/subjective/result")
                            .withInt("resourceId", node_id)
                            .withInt("examId", exam_id)
                            .withInt("paperId", paper_id)
                            .withInt("type", SubjectiveType.TK_ZJ)
                            .navigation()
                    }
                } else {
                    if (!submit) {
                        // A question-bank whole paper has no module resource, so 0 is passed where
                        // jumpModuleResourceWithStatus passes resourceId.
                        ObjectivePaperActivity.launchPaper(
                            0,
                            paper_id,
                            exam_id,
                            subject,
                        )
                    } else {
                        // The result route gets the same mode 2 and keys as the module's
                        // whole-paper result, filled from node_id.
                        ARouter.getInstance().build("/paper/objective/result")
                            .withInt("mode", 2)
                            .withInt("resource_id", node_id)
                            .withInt("paper_id", paper_id)
                            .withInt("exam_id", exam_id)
                            .withString("subject", subject)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Opens the card screen directly, with ids passed through and the title in the last slot. The
     * mind_card case passes an empty string there.
     */
    override fun jumpModuleCard(
        context: Context,
        moduleId: Int,
        nodeId: Int,
        ids: String,
        title: String
    ) {
        ModuleCardRememberActivity.launchModuleCard(
            context,
            moduleId,
            nodeId,
            ids,
            "",
            title
        )
    }
}
