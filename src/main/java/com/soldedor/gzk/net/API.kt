/*
 * Holds static entry points that each run one network call tied to an activity's view-model scope
 * and report back through plain Kotlin callbacks. Most request methods follow one pipeline:
 * configure a RequestListenerBuilder with async, success, empty, before or complete blocks; create
 * a fresh StateLiveData; link the two with observeState on the scope's owner; run the start
 * action; then launch a coroutine that passes the async call through the repository's executeHttp
 * and writes the result into the LiveData. When the activity is a BaseActivity, its rootView
 * status layout is handed to observeState and set to START before the coroutine starts; for any
 * other activity, null is passed and the status is not touched. Some requests also show a popup
 * from getPopLoading in before and dismiss it in complete. The rest of the object covers a
 * multipart image upload, a raw file-download Call, favourite toggling with a toast-like popup,
 * and a pause-time dialog.
 */
package com.soldedor.gzk.net

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.AATPaperResult
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.bean.AATSubmitBean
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
import com.soldedor.gzk.bean.VideoBreaks
import com.soldedor.gzk.bean.VideoChoice
import com.soldedor.gzk.bean.VideoJump
import com.soldedor.gzk.bean.VideoPercent
import com.soldedor.paper.entry.PaperSubmitInfo
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.baseres.databinding.PopSeriesCollectBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Areas
import com.soldedor.sac.entry.PlanState
import com.soldedor.sac.module.databinding.DialogObjectivePauseTimeBinding
import com.soldedor.sac.net.ProgressListener
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.tk.bean.CreateExamInfo
import java.io.File
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.Query

/**
 * The object keeps no fields of its own. Each method that goes through executeHttp creates its own
 * builder and LiveData, so concurrent calls never share callbacks or results, and calling a method
 * twice sends two requests.
 */
object API {

    /**
     * Fetches an essay paper by id through getEssayPaperV2, whose second argument is always 1
     * here. Only success is wired to the caller's callback, so an empty, failed or exceptional
     * response reaches nothing passed in to this method.
     */
    @JvmStatic
    fun getEssayPaper(activity: ComponentActivity, id: Int, success: (EssayPaper) -> Unit) {
        // Configuration is kept in a function value so that both branches below apply the same
        // async and success blocks to their own listener.
        val function: (RequestListenerBuilder<EssayPaper>) -> Unit = { request ->
            request.async { ApiService.get().getEssayPaperV2(id, 1) }
            request.success { success(it) }
        }
        // `it` is only an alias for the activity; the BaseActivity check below reads it.
        val it = activity
        val viewModelScope = it.getViewModelScope()
        viewModelScope.getViewModel()
        // A new LiveData per call, so an earlier result for another paper is never delivered to
        // this callback.
        val livedata = StateLiveData<EssayPaper>()
        val listener = RequestListenerBuilder<EssayPaper>()
        // The listener must be configured before observeState and before mStartListenerAction is
        // read; otherwise the observer and the start step would see an empty builder.
        function(listener)
        // 处理异步请求
        if (it is BaseActivity) {
            // rootView can be null, which is why the status assignment below uses a safe call.
            val requester = it.rootView
            livedata.observeState(viewModelScope.getOwner(), listener, requester)
            // The page switches to START before the start action and the launch, so the page state
            // already reflects a running request when the coroutine begins.
            requester?.status = StatusPageLayout.Status.START
            // The safe call turns a missing start action into a no-op; this method sets no before
            // block.
            listener.mStartListenerAction?.invoke()
            // The coroutine lives in the activity's view-model scope, so its lifetime follows that
            // scope rather than this method.
            viewModelScope.launch {
                // this@launch hands the coroutine scope to the async action, and whatever
                // executeHttp returns becomes the LiveData value observed above.
                livedata.value = getRepository().executeHttp { listener.mAsyncAction.invoke(this@launch) }
            }
        } else {
            // Non-BaseActivity path: the same pipeline with null in place of a status layout and
            // no START step.
            livedata.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { listener.mAsyncAction.invoke(this@launch) }
            }
        }
    }


    /**
     * Fetches the answer for an exam. Both outcomes go to the same callback: a body arrives as
     * success(it) and an empty response as success(null), so callers must handle null as "no
     * answer yet".
     */
    @JvmStatic
    fun getEssayPaperAnswer(activity: ComponentActivity, exam_id: Int, success: (EssayPaperAnswer?) -> Unit) {
        // The empty block is what makes the callback's parameter nullable; without it an empty
        // response would not reach the caller at all.
        val function: (RequestListenerBuilder<EssayPaperAnswer>) -> Unit = { request ->
            request.async { ApiService.get().getEssayPaperAnswer(exam_id) }
            request.success { success(it) }
            request.empty { success(null) }
        }
        val it = activity
        val viewModelScope = it.getViewModelScope()
        viewModelScope.getViewModel()
        val livedata = StateLiveData<EssayPaperAnswer>()
        val listener = RequestListenerBuilder<EssayPaperAnswer>()
        function(listener)
        // 处理异步请求
        if (it is BaseActivity) {
            val requester = it.rootView
            livedata.observeState(viewModelScope.getOwner(), listener, requester)
            requester?.status = StatusPageLayout.Status.START
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The LiveData write happens inside the coroutine; the observer registered a few
                // lines up receives it.
                livedata.value = getRepository().executeHttp { listener.mAsyncAction.invoke(this@launch) }
            }
        } else {
            livedata.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // Same launch as the BaseActivity branch, minus any status-page handling.
                livedata.value = getRepository().executeHttp { listener.mAsyncAction.invoke(this@launch) }
            }
        }
    }


    /**
     * Asks the server to clear a component by id, showing a loading popup for the duration. The
     * caller's success runs only from the empty block, so a response that carries a body does not
     * trigger it through anything wired here.
     */
    @JvmStatic
    fun componentClear(activity: ComponentActivity, id: Int, success: () -> Unit) {
        // The popup is built before the request starts but only shown in before, so it appears
        // when the start action runs and disappears in complete.
        val popLoading = getPopLoading(activity)
        // Typed Any because no response field is read; success takes no arguments.
        val function: (RequestListenerBuilder<Any>) -> Unit = { request ->
            request.before { popLoading.show() }
            request.async { ApiService.get().componentClear(id) }
            request.empty { success() }
            request.complete { popLoading.dismiss() }
        }
        val it = activity
        val viewModelScope = it.getViewModelScope()
        viewModelScope.getViewModel()
        val livedata = StateLiveData<Any>()
        val listener = RequestListenerBuilder<Any>()
        function(listener)
        // 处理异步请求
        if (it is BaseActivity) {
            val requester = it.rootView
            livedata.observeState(viewModelScope.getOwner(), listener, requester)
            requester?.status = StatusPageLayout.Status.START
            // This invokes the before block, so the loading popup is on screen before the
            // coroutine is launched.
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { listener.mAsyncAction.invoke(this@launch) }
            }
        } else {
            livedata.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { listener.mAsyncAction.invoke(this@launch) }
            }
        }
    }



    /**
     * 准备考试数据
     */
    @JvmStatic
    fun createExam(
        activity: ComponentActivity,
        paperId: Int,
        key: String, subject: String,
        success: (examId: Int) -> Unit
    ) {

        // Creates an exam from a paper and hands back only its exam_id; the rest of CreateExamInfo
        // is dropped. The loading popup is shown in before and dismissed in complete.
        val pop = getPopLoading(activity)

        val block: RequestListenerBuilder<CreateExamInfo>.() -> Unit = {

            before {
                pop.show()
            }
            async {
                // Fully qualified because this call goes to the tk module's ApiService, not the
                // one in this package used by the other methods. The argument order is key,
                // subject, paperId.
                com.soldedor.tk.api.ApiService.get().createExam(key, subject, paperId)
            }
            success { examInfo ->
                success(examInfo.exam_id)
            }
            complete {
                pop.dismiss()
            }
        }

        // With a BaseActivity the request also drives the page's status layout
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            // Function-call forms of getViewModelScope, getViewModel and getOwner; they come from
            // the same imported helpers as the extension forms used elsewhere in this object.
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<CreateExamInfo>()
            val listener = RequestListenerBuilder<CreateExamInfo>()
            // The block has a receiver type, so it is applied with listener.block() instead of
            // being passed the listener as an argument.
            listener.block()
            stateLiveData.observeState(getOwner(viewModelScope), listener, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // `repository` is the imported property form, used here in place of
                // getRepository().
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<CreateExamInfo>()
            val listener = RequestListenerBuilder<CreateExamInfo>()
            listener.block()
            // null status layout: a plain ComponentActivity has no status page to update.
            stateLiveData.observeState(getOwner(viewModelScope), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction.invoke(this@launch)
                }
            }
        }
    }

    /**
     * 主观题提交
     */
    @JvmStatic
    fun submitEssayPaper(
        activity: ComponentActivity,
        paper_id: Int,
        answers: String?,
        success: (result: EssaySubmit) -> Unit
    ) {

        // Submits subjective answers for a paper. There is no popup and no empty handler, so only
        // a response with a body reaches the caller's callback.
        val block: RequestListenerBuilder<EssaySubmit>.() -> Unit = {

            async {
                // A null answers string is sent as "", so the server always receives the field.
                ApiService.get().submitEssayPaper(paper_id, answers ?: "")
            }
            success {
                // The whole EssaySubmit is passed through unchanged.
                success(it)
            }
        }

        // With a BaseActivity the request also drives the page's status layout
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<EssaySubmit>()
            val listener = RequestListenerBuilder<EssaySubmit>()
            listener.block()
            stateLiveData.observeState(getOwner(viewModelScope), listener, rootView)
            // The status page is switched even for a submit, so a BaseActivity page shows its
            // start state while the answers upload.
            rootView?.setStatus(StatusPageLayout.Status.START)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<EssaySubmit>()
            val listener = RequestListenerBuilder<EssaySubmit>()
            listener.block()
            stateLiveData.observeState(getOwner(viewModelScope), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction.invoke(this@launch)
                }
            }
        }
    }

    /**
     * 知识点学习完成
     */
    @JvmStatic
    fun componentFinish(activity: ComponentActivity, id: Int, trail_id: String?, success: () -> Unit) {

        // Marks a knowledge point finished. Unlike componentFinishRequest below, the caller is
        // notified from success rather than empty, so it fires only when the response carries a
        // body.
        val pop = getPopLoading(activity)

        // Typed Any because the response body is not used, and success takes no arguments.
        val block: RequestListenerBuilder<Any>.() -> Unit = {

            before {
                pop.show()
            }
            async {
                // A null trail_id is sent as "".
                ApiService.get().componentFinish(id, trail_id ?: "")
            }
            success {
                // The response value is ignored; the callback takes no arguments.
                success()
            }
            complete {
                // complete dismisses the popup that before showed, so the popup does not outlive
                // the request.
                pop.dismiss()
            }
        }

        // With a BaseActivity the request also drives the page's status layout
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<Any>()
            val listener = RequestListenerBuilder<Any>()
            listener.block()
            stateLiveData.observeState(getOwner(viewModelScope), listener, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // Runs the before block, which shows the loading popup.
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<Any>()
            val listener = RequestListenerBuilder<Any>()
            listener.block()
            stateLiveData.observeState(getOwner(viewModelScope), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction.invoke(this@launch)
                }
            }
        }
    }


    /**
     * Fills a caller-supplied builder for the same componentFinish endpoint, but notifies from
     * empty instead of success and passes questionResult in the second position that
     * componentFinish fills with trail_id. The loading popup is owned by the caller: shown in
     * before, dismissed in complete.
     */
    private fun componentFinishRequest(
        loading: BasePop,
        exercise_id: Int,
        questionResult: String,
        success: () -> Unit,
        request: RequestListenerBuilder<Any>
    ) {
        // These four registrations replace nothing; they only set the blocks on the builder handed
        // in.
        request.before { loading.show() }
        request.async { ApiService.get().componentFinish(exercise_id, questionResult) }
        request.empty { success() }
        request.complete { loading.dismiss() }
    }

    /**
     * Fetches an essay answer card by id. Here the builder is configured inline in each branch
     * instead of through a shared function value, so any change to the async or success block has
     * to be made in both branches.
     */
    @JvmStatic
    fun getEssayCard(
        activity: ComponentActivity,
        id: Int,
        success: (EssayCardBean) -> Unit
    ) {
        // The BaseActivity branch keeps the status layout; `contain` may be null and is accessed
        // with safe calls.
        if (activity is BaseActivity) {
            val contain = activity.rootView
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayCardBean>()
            val request = RequestListenerBuilder<EssayCardBean>()
            request.async { ApiService.get().getEssayCard(id) }
            request.success { success(it) }
            // Observation is registered before the launch, so the observer is already in place
            // when the coroutine writes the result.
            data.observeState(vm.getOwner(), request, contain)
            contain?.setStatus(StatusPageLayout.Status.START)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp { request.mAsyncAction.invoke(this@launch) }
            }
        } else {
            // Same request without a status layout; the START step is skipped.
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayCardBean>()
            val request = RequestListenerBuilder<EssayCardBean>()
            request.async { ApiService.get().getEssayCard(id) }
            request.success { success(it) }
            data.observeState(vm.getOwner(), request, null)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp { request.mAsyncAction.invoke(this@launch) }
            }
        }
    }

    /**
     * Requests a new draw-line essay paper for a paper and component pair. Both branches configure
     * their builders inline, so they must stay in step with each other.
     */
    @JvmStatic
    fun essayDLNewPaper(
        activity: ComponentActivity,
        paper_id: Int,
        component_id: Int,
        success: (EssayNewPaper) -> Unit
    ) {
        if (activity is BaseActivity) {
            val contain = activity.rootView
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayNewPaper>()
            val request = RequestListenerBuilder<EssayNewPaper>()
            // paper_id first, component_id second, matching the endpoint's parameter order.
            request.async { ApiService.get().essayDLNewPaper(paper_id, component_id) }
            request.success { success(it) }
            data.observeState(vm.getOwner(), request, contain)
            contain?.setStatus(StatusPageLayout.Status.START)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp { request.mAsyncAction.invoke(this@launch) }
            }
        } else {
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayNewPaper>()
            val request = RequestListenerBuilder<EssayNewPaper>()
            request.async { ApiService.get().essayDLNewPaper(paper_id, component_id) }
            request.success { success(it) }
            data.observeState(vm.getOwner(), request, null)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp { request.mAsyncAction.invoke(this@launch) }
            }
        }
    }

    /**
     * Shared configuration for essayDrawLinePaper: it only sets async and success on the builder
     * it is given, so both branches of the caller end up with identical listeners.
     */
    private fun essayDrawLinePaperRequest(
        paper_id: Int,
        success: (EssayDLPaper) -> Unit,
        listenerBuilder: RequestListenerBuilder<EssayDLPaper>
    ) {
        listenerBuilder.async { ApiService.get().essayDrawLinePaper(paper_id) }
        listenerBuilder.success { success(it) }
    }

    /**
     * Fetches a draw-line essay paper by paper_id. Only success is wired; an empty response does
     * not reach the callback.
     */
    @JvmStatic
    fun essayDrawLinePaper(
        activity: ComponentActivity,
        paper_id: Int,
        success: (EssayDLPaper) -> Unit
    ) {
        if (activity is BaseActivity) {
            val contain = activity.rootView
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayDLPaper>()
            val request = RequestListenerBuilder<EssayDLPaper>()
            // The helper fills this builder; it must run before observeState so the observer sees
            // the success block.
            essayDrawLinePaperRequest(paper_id, success, request)
            data.observeState(vm.getOwner(), request, contain)
            contain?.setStatus(StatusPageLayout.Status.START)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp { request.mAsyncAction.invoke(this@launch) }
            }
        } else {
            val vm = activity.getViewModelScope()
            vm.getViewModel()
            val data = StateLiveData<EssayDLPaper>()
            val request = RequestListenerBuilder<EssayDLPaper>()
            essayDrawLinePaperRequest(paper_id, success, request)
            data.observeState(vm.getOwner(), request, null)
            request.mStartListenerAction?.invoke()
            vm.launch {
                data.value = getRepository().executeHttp { request.mAsyncAction.invoke(this@launch) }
            }
        }
    }



    /**
     * Fetches the saved draw-line answers for an exam. Both activity kinds share one code path: a
     * non-BaseActivity simply yields a null rootView, which skips the START step.
     */
    @JvmStatic
    fun essayDrawLineAnswers(activity: ComponentActivity, exam_id: Int, success: (EssayDLAnswers) -> Unit) {
        val listener: RequestListenerBuilder<EssayDLAnswers>.() -> Unit = {
            async {
                ApiService.get().essayDrawLineAnswers(exam_id)
            }
            success {
                success(it)
            }
        }
        // Only a BaseActivity has a status page that shows the loading state
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<EssayDLAnswers>()
        val builder = RequestListenerBuilder<EssayDLAnswers>()
        listener(builder)
        stateLiveData.observeState(viewModelScope.getOwner(), builder, rootView)
        // The safe call makes this a no-op when rootView is null.
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                // The !! means async must have been configured; here it is, in the listener block
                // above.
                builder.mAsyncAction!!.invoke(this@launch)
            }
        }
    }

    /**
     * Saves one draw-line answer. A null answer is sent as "", and the callback runs only from
     * success, so an empty response gives no notification.
     */
    @JvmStatic
    fun essayDLSave(activity: ComponentActivity, exam_id: Int, question_id: Int, answer: String?, success: () -> Unit) {
        val listener: RequestListenerBuilder<Any>.() -> Unit = {
            async {
                ApiService.get().essayDLSave(exam_id, question_id, answer ?: "")
            }
            success {
                success()
            }
        }
        // Only a BaseActivity has a status page that shows the loading state
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        listener(builder)
        stateLiveData.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // No before block is set, so the start action is absent and the safe call skips it.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                // Result written from inside the coroutine; the observer registered above picks it
                // up.
                builder.mAsyncAction!!.invoke(this@launch)
            }
        }
    }

    /**
     * Requests a new essay paper through requestEssayNewPaper, a different endpoint from the one
     * essayDLNewPaper calls with the same pair of ints. Like the other single-path methods, a null
     * rootView drops the status-page steps.
     */
    @JvmStatic
    fun requestEssayNewPaper(activity: ComponentActivity, paper_id: Int, component_id: Int, success: (EssayNewPaper) -> Unit) {
        val listener: RequestListenerBuilder<EssayNewPaper>.() -> Unit = {
            async {
                ApiService.get().requestEssayNewPaper(paper_id, component_id)
            }
            success {
                success(it)
            }
        }
        // Only a BaseActivity has a status page that shows the loading state
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<EssayNewPaper>()
        val builder = RequestListenerBuilder<EssayNewPaper>()
        listener(builder)
        stateLiveData.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // No before block is configured, so nothing runs here.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(this@launch)
            }
        }
    }

    /**
     * 获取新的文章
     */
    private fun requestEssayNewPaperListener(
        page: Int, pageSize: Int,
        success: (essayNewPaper: EssayNewPaper) -> Unit,
        request: RequestListenerBuilder<EssayNewPaper>
    ) {
        // page and pageSize fill the same two positions in requestEssayNewPaper that
        // requestEssayNewPaper(activity, ...) above fills with paper_id and component_id.
        request.async { ApiService.get().requestEssayNewPaper(page, pageSize) }
        // The helper only configures the builder; the caller still has to observe and launch.
        request.success { success.invoke(it) }
    }

    /**
     * 提交文章答案
     */
    private fun essaySaveAnswerListener(
        request: RequestListenerBuilder<Any>,
        exam_id: Int, question_id: Int, answer: String?, client_mark: String?,
        use_sec: Int, success: () -> Unit
    ) {
        // answer and client_mark go through as given, null included, unlike other save methods
        // that replace null with "". use_sec is passed unchanged.
        request.async { ApiService.get().essaySaveAnswer(exam_id, question_id, answer, client_mark, use_sec) }
        // Both success and empty call the same callback, so the caller is told the save finished
        // whether or not the server returns a body.
        request.success { success() }
        request.empty { success() }
    }

    @JvmStatic
    fun essaySaveAnswer(
            activity: ComponentActivity,
            exam_id : Int,
            question_id: Int,
            answer: String?,
            client_mark: String?,
            use_sec: Int,
            success: () -> Unit
    ) {
        // The listener value just binds this call's arguments to essaySaveAnswerListener; the
        // builder it receives comes from the branch below.
        val listener: (request: RequestListenerBuilder<Any>) -> Unit =
            { essaySaveAnswerListener(it, exam_id, question_id, answer, client_mark, use_sec, success) }
        if (activity is BaseActivity) {
            // A BaseActivity shows the request state on its root view
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // This path reads mAsyncListenerAction rather than mAsyncAction; the !! requires
                // it to be set by the async call in the listener helper.
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // Identical launch for a plain ComponentActivity, without a status page.
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        }
    }

    /**
     * Sets the async call and success callback for fetching questions by id; shared by both
     * branches of getQuestions.
     */
    private fun getQuestionsListener(
        id: Int,
        success: (AATQuestions) -> Unit,
        request: RequestListenerBuilder<AATQuestions>
    ) {
        request.async { ApiService.get().getQuestions(id) }
        request.success {
            success.invoke(it)
        }
    }

    @JvmStatic
    fun getQuestions(activity: ComponentActivity, @Query("id") id: Int, success: (AATQuestions) -> Unit) {
        val listener: (request: RequestListenerBuilder<AATQuestions>) -> Unit =
                { getQuestionsListener(id, success, it) }
        if (activity is BaseActivity) {
            // A BaseActivity shows the request state on its root view
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<AATQuestions>()
            val builder = RequestListenerBuilder<AATQuestions>()
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // Result of the question request is written to this call's own LiveData, so
                // concurrent question loads do not mix.
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<AATQuestions>()
            val builder = RequestListenerBuilder<AATQuestions>()
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        }
    }

    /**
     * Same shape as getQuestionsListener, but calls the getTKQuestions endpoint with an exam_id.
     */
    private fun getTKQuestionsListener(
        exam_id: Int,
        success: (AATQuestions) -> Unit,
        request: RequestListenerBuilder<AATQuestions>
    ) {
        request.async { ApiService.get().getTKQuestions(exam_id) }
        request.success {
            success.invoke(it)
        }
    }

    /**
     * Loads question-bank questions for an exam. Only success is wired; empty or failed responses
     * do not reach the callback.
     */
    @JvmStatic
    fun getTKQuestions(activity: ComponentActivity, exam_id : Int, success: (AATQuestions) -> Unit) {
        val listener: (request: RequestListenerBuilder<AATQuestions>) -> Unit =
            { getTKQuestionsListener(exam_id, success, it) }
        if (activity is BaseActivity) {
            // A BaseActivity shows the request state on its root view
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<AATQuestions>()
            val builder = RequestListenerBuilder<AATQuestions>()
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // mAsyncListenerAction must be non-null here; the helper's async call sets it.
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<AATQuestions>()
            val builder = RequestListenerBuilder<AATQuestions>()
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        }
    }


    /**
     * 获取AAT样题答案
     */
    @JvmStatic
    fun getAnswers(
        activity: ComponentActivity,
        @Query("exam_id") exam_id: Int,
        success: (GzkAATQuestionResults) -> Unit
    ) {
        // Only success is wired, so the callback receives a non-null GzkAATQuestionResults and
        // nothing else.
        val request: (RequestListenerBuilder<GzkAATQuestionResults>) -> Unit = { requestBuilder ->
            requestBuilder.async { ApiService.get().getAnswers(exam_id) }
            requestBuilder.success { questionResults ->
                success(questionResults)
            }
        }
        // BaseActivity 带状态页，请求开始时切换状态；其他页面不显示状态页
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkAATQuestionResults>()
            val builder = RequestListenerBuilder<GzkAATQuestionResults>()
            // The request function must run before observeState and the start action, which read
            // the builder it fills.
            request(builder)
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The result is assigned inside the view-model scope's coroutine, after the
                // observer is registered.
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkAATQuestionResults>()
            val builder = RequestListenerBuilder<GzkAATQuestionResults>()
            request(builder)
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this) }
            }
        }
    }

    /**
     * 提交AAT样题试卷
     */
    @JvmStatic
    fun submitPaper(
        activity: ComponentActivity,
        @Field("paper_id") paper_id: Int,//试卷id
        @Field("answers") answers: String,//答案
        @Field("use_sec") use_sec: Int,//用时
        success: (AATSubmitBean) -> Unit
    ) {
        // The popup is created with a caption, which getPopLoading makes visible because the text
        // is non-empty.
        val popSubmit = getPopLoading(activity,"正在提交...")
        // Shows the popup in before and dismisses it in complete, so it covers the whole submit
        // regardless of how the request ends, as far as complete is invoked.
        val request: (RequestListenerBuilder<AATSubmitBean>) -> Unit = { requestBuilder ->
            requestBuilder.before {
                popSubmit.show()
            }
            requestBuilder.async { ApiService.get().submitPaper(paper_id, answers, use_sec) }
            requestBuilder.success { submitBean ->
                success(submitBean)
            }
            requestBuilder.complete {
                popSubmit.dismiss()
            }
        }
        // BaseActivity 带状态页，请求开始时切换状态；其他页面不显示状态页
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<AATSubmitBean>()
            val builder = RequestListenerBuilder<AATSubmitBean>()
            request(builder)
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // Runs before, showing the popup before the coroutine is launched.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<AATSubmitBean>()
            val builder = RequestListenerBuilder<AATSubmitBean>()
            request(builder)
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this) }
            }
        }
    }



    @JvmStatic
    fun submitTKPaper(
        activity: ComponentActivity,
        result:PaperSubmitInfo,
        success: () -> Unit,
    ){
        // Submits a question-bank paper with a captioned loading popup. The whole PaperSubmitInfo
        // is passed to submitPaperV2, and the caller is notified only from the empty block, so a
        // response that carries a body does not trigger success through anything wired here.
        val popLoading = getPopLoading(activity,"正在提交...")
        // An anonymous function with an explicit parameter; applied by calling function(builder)
        // below.
        val function = fun(request: RequestListenerBuilder<AATSubmitBean>){
            // 开始
            request.before{
                // 开启一个Loading弹窗
                popLoading.show()
            }

            // API
            request.async{
                // The request body is the submit info object as given; no field is changed here.
                ApiService.get().submitPaperV2(result)
            }

            // 没内容
            request.empty{
                success()
            }

            //结束
            request.complete{
                // 关闭loading弹窗
                popLoading.dismiss()
            }
        }
        // Only a BaseActivity has a status page to show the request state on
        val rootView = if (activity is BaseActivity) activity.rootView else null
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<AATSubmitBean>()
        val builder = RequestListenerBuilder<AATSubmitBean>()
        function(builder)
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The coroutine scope is captured before executeHttp, so the async action receives the
            // launch scope even if executeHttp's block brings a receiver of its own.
            val scope = this
            data.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(scope)
            }
        }
    }

    @JvmStatic
    fun getCards(activity: ComponentActivity,@Query("ids")
                 ids:String?,success: (GzkCardInfo) -> Unit){
        // Fetches card info for a list of ids; a null ids string is sent as "" via orEmpty.
        val function = fun(request: RequestListenerBuilder<GzkCardInfo>){
            // API
            request.async{
                ApiService.get().getCards(ids.orEmpty())
            }

            // 成功
            request.success{it-> success(it) }
        }
        // Only a BaseActivity has a status page to show the request state on
        val rootView = if (activity is BaseActivity) activity.rootView else null
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<GzkCardInfo>()
        val builder = RequestListenerBuilder<GzkCardInfo>()
        function(builder)
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // Same scope capture as in submitTKPaper, for the same reason.
            val scope = this
            data.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(scope)
            }
        }
    }

    @JvmStatic
    fun getPaperResult(activity: ComponentActivity,
                       @Query("id") id:Int,
    success:(AATPaperResult)->Unit){
        // Fetches a finished paper's result by id, with an uncaptioned loading popup shown in
        // before and dismissed in complete.
        val popLoading = getPopLoading(activity)
        val function = fun(request: RequestListenerBuilder<AATPaperResult>){
            // 开始
            request.before{
                // 开启一个Loading弹窗
                popLoading.show()
            }
            // API
            request.async{
                // The id is forwarded as is; the @Query annotation does not alter it here.
                ApiService.get().getPaperResult(id)
            }
            // 成功
            request.success{
                success(it)
            }
            //结束
            request.complete{
                // 关闭loading弹窗
                popLoading.dismiss()
            }
        }
        // Only a BaseActivity has a status page to show the request state on
        val rootView = if (activity is BaseActivity) activity.rootView else null
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<AATPaperResult>()
        val builder = RequestListenerBuilder<AATPaperResult>()
        function(builder)
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // Runs before, which shows the popup.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The launch scope is captured so the inner lambda does not depend on any receiver of
            // executeHttp's block.
            val scope = this
            data.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(scope)
            }
        }
    }


    /**
     * Configures a builder to fetch cards by key through the same getCards endpoint as getCards
     * above; only async and success are set.
     */
    private fun requestCards(
        key: String,
        success: (GzkCardInfo) -> Unit,
        request: RequestListenerBuilder<GzkCardInfo>
    ) {
        request.async { ApiService.get().getCards(key) }
        request.success {
            success(it)
        }
    }

    /**
     * 获取课程基本信息
     */
    @JvmStatic
    fun getWareInfo(
        activity: ComponentActivity,
        @Query("id") id: Int,
        success: (GzkWareInfo) -> Unit
    ) {
        // Fetches course information. The block uses a receiver, so `this.success` refers to the
        // builder's method, while the inner `success` is the caller's callback.
        val function: RequestListenerBuilder<GzkWareInfo>.() -> Unit = {
            async { ApiService.get().getWareInfo(id) }
            this.success { success.invoke(it) }
        }
        if (activity is BaseActivity) {
            // Activities with a status page show the loading state while the request runs
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkWareInfo>()
            val builder = RequestListenerBuilder<GzkWareInfo>()
            // Applies the receiver block to this branch's builder before observation.
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // Result delivered through executeHttp into this call's LiveData.
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkWareInfo>()
            val builder = RequestListenerBuilder<GzkWareInfo>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // Same launch without a status layout.
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this@launch) }
            }
        }
    }

    /**
     * 获取课程章节&内容
     */
    @JvmStatic
    fun getModule(
        activity: ComponentActivity,
        @Query("id") id: Int,
        tag_id: Int,
        success: (GzkModuleBean) -> Unit
    ) {
        // Fetches chapters and content for a course id, filtered by tag_id; both ints are
        // forwarded unchanged.
        val function: RequestListenerBuilder<GzkModuleBean>.() -> Unit = {
            async { ApiService.get().getModule(id, tag_id) }
            this.success {
                success.invoke(it)
            }
        }
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleBean>()
            val builder = RequestListenerBuilder<GzkModuleBean>()
            // Configuration must precede observeState so the observer sees the success block.
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleBean>()
            val builder = RequestListenerBuilder<GzkModuleBean>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this@launch) }
            }
        }
    }

    /**
     * 获取课程章节完成信息
     */
    @JvmStatic
    fun getModuleComplete(
        activity: ComponentActivity,
        @Query("id") id: Int,
        success: (GzkModuleStatus) -> Unit
    ) {
        // Fetches chapter completion status for a course id; only success is wired.
        val function: RequestListenerBuilder<GzkModuleStatus>.() -> Unit = {
            async { ApiService.get().getModuleComplete(id) }
            this.success { success.invoke(it) }
        }
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleStatus>()
            val builder = RequestListenerBuilder<GzkModuleStatus>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // No before block, so no start action runs.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkModuleStatus>()
            val builder = RequestListenerBuilder<GzkModuleStatus>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this@launch) }
            }
        }
    }

    /**
     * 获取视频信息
     */
    @JvmStatic
    fun getVideoInfo(
        activity: ComponentActivity,
        @Query("id") id: Int,
        success: (GzkVideoInfo) -> Unit,
    ) {
        // Fetches video information by id. The block takes the builder as a parameter, so inside
        // it `it` is the builder, while within success's lambda `it` is the GzkVideoInfo.
        val block: (RequestListenerBuilder<GzkVideoInfo>) -> Unit = {
            it.async { ApiService.get().getVideoInfo(id) }
            it.success { success(it) }
        }
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val responseBody = StateLiveData<GzkVideoInfo>()
            val builder = RequestListenerBuilder<GzkVideoInfo>()
            block(builder)
            responseBody.observeState(viewModelScope.getOwner(), builder, rootView)
            // Property syntax for the same status update other methods make with setStatus.
            rootView?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // Fully qualified call to the same imported repository helper.
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { builder.mAsyncAction.invoke(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val responseBody = StateLiveData<GzkVideoInfo>()
            val builder = RequestListenerBuilder<GzkVideoInfo>()
            block(builder)
            responseBody.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // Same request without the status layout.
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { builder.mAsyncAction.invoke(this@launch) }
            }
        }
    }

    /**
     * 获取VideoBreaks
     */
    @JvmStatic
    fun getVideoBreaks(
        activity: ComponentActivity,
        @Query("id") id: Int,
        success: (VideoBreaks) -> Unit,
    ) {
        // Fetches the break points of a video by id; same shape as getVideoInfo, with the response
        // type VideoBreaks.
        val block: (RequestListenerBuilder<VideoBreaks>) -> Unit = {
            it.async { ApiService.get().getVideoBreaks(id) }
            it.success { success(it) }
        }
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val responseBody = StateLiveData<VideoBreaks>()
            val builder = RequestListenerBuilder<VideoBreaks>()
            block(builder)
            responseBody.observeState(viewModelScope.getOwner(), builder, rootView)
            // Status goes to START before the start action and launch.
            rootView?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { builder.mAsyncAction.invoke(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val responseBody = StateLiveData<VideoBreaks>()
            val builder = RequestListenerBuilder<VideoBreaks>()
            block(builder)
            responseBody.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { builder.mAsyncAction.invoke(this@launch) }
            }
        }
    }

    /**
     * 获取视频选择题
     */
    @JvmStatic
    fun getVideoChoiceQuestion(
        activity: ComponentActivity,
        break_id: Int,
        success: (VideoChoice) -> Unit,
    ) {
        // Fetches the choice question attached to one video break, identified by break_id.
        val block: (RequestListenerBuilder<VideoChoice>) -> Unit = {
            it.async { ApiService.get().getVideoChoiceQuestion(break_id) }
            it.success { success(it) }
        }
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val responseBody = StateLiveData<VideoChoice>()
            val builder = RequestListenerBuilder<VideoChoice>()
            block(builder)
            responseBody.observeState(viewModelScope.getOwner(), builder, rootView)
            // Status page switched only in the BaseActivity branch.
            rootView?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { builder.mAsyncAction.invoke(this@launch) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val responseBody = StateLiveData<VideoChoice>()
            val builder = RequestListenerBuilder<VideoChoice>()
            block(builder)
            responseBody.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { builder.mAsyncAction.invoke(this@launch) }
            }
        }
    }



    /**
     * 保存视频选择提问
     * @param question_id Int   提问id
     * @param video_id Int   视频id
     * @param answer String   回答内容
     */
    @JvmStatic
    fun saveVideoChoiceQuestion(activity: ComponentActivity, question_id: Int, video_id: Int, answer: String, success: (() -> Unit)) {
        //请求接口
        if (activity is BaseActivity) {
            // Saves the answer to a video choice question. The response is typed String, but the
            // caller is notified only from empty, so a response with a body does not call success
            // through anything wired here.
            val statusPageLayout = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val requestListenerBuilder = RequestListenerBuilder<String>()
            // question_id, video_id and answer are sent in that order; answer is non-null so
            // nothing is substituted.
            requestListenerBuilder.async {
                ApiService.get().saveVideoChoiceQuestion(question_id, video_id, answer)
            }
            requestListenerBuilder.empty {
                success()
            }
            // The status layout may be null even for a BaseActivity; observeState receives it as
            // is.
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                statusPageLayout
            )
            statusPageLayout?.setStatus(StatusPageLayout.Status.START)
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The repository is obtained inside the coroutine, at launch time rather than when
                // the method is called.
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    // Needs mAsyncListenerAction set by the async call above; the !! throws
                    // otherwise.
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            // Plain ComponentActivity path: identical except that no status layout is used.
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val requestListenerBuilder = RequestListenerBuilder<String>()
            requestListenerBuilder.async {
                ApiService.get().saveVideoChoiceQuestion(question_id, video_id, answer)
            }
            requestListenerBuilder.empty {
                success()
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                null
            )
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }

    }


    /**
     * 获取视频跳转视频
     * @param break_id Int
     * @param success Function1<VideoJump, Unit>
     */
    @JvmStatic
    fun getVideoJump(activity: ComponentActivity, break_id: Int, success: ((VideoJump) -> Unit)) {
        //请求接口
        if (activity is BaseActivity) {
            // Fetches the jump target for a video break; only success forwards the VideoJump to
            // the caller.
            val statusPageLayout = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoJump>()
            val requestListenerBuilder = RequestListenerBuilder<VideoJump>()
            requestListenerBuilder.async {
                ApiService.get().getVideoJump(break_id)
            }
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                statusPageLayout
            )
            statusPageLayout?.setStatus(StatusPageLayout.Status.START)
            // No before block is set, so this start action is absent.
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            // Same request without a status page.
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoJump>()
            val requestListenerBuilder = RequestListenerBuilder<VideoJump>()
            requestListenerBuilder.async {
                ApiService.get().getVideoJump(break_id)
            }
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                null
            )
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }

    }


    /**
     * 获取视频百分比提问
     * @param break_id Int
     * @param success Function1<VideoPercent, Unit>
     */
    @JvmStatic
    fun getVideoPercentQuestion(activity: ComponentActivity, break_id: Int, success: ((VideoPercent) -> Unit)) {
        //请求接口
        if (activity is BaseActivity) {
            // Fetches the percentage question for a video break; same structure as getVideoJump
            // with VideoPercent as the response type.
            val statusPageLayout = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoPercent>()
            val requestListenerBuilder = RequestListenerBuilder<VideoPercent>()
            requestListenerBuilder.async {
                ApiService.get().getVideoPercentQuestion(break_id)
            }
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                statusPageLayout
            )
            // START is set before the launch so the page state changes as soon as the request
            // begins.
            statusPageLayout?.setStatus(StatusPageLayout.Status.START)
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            // Same request for a plain ComponentActivity.
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoPercent>()
            val requestListenerBuilder = RequestListenerBuilder<VideoPercent>()
            requestListenerBuilder.async {
                ApiService.get().getVideoPercentQuestion(break_id)
            }
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                null
            )
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }

    }


    /**
     * Uploads the image at [path] for OCR.
     */
    @JvmStatic
    fun uploadOcr(context: Context, path: String, success: (res: String) -> Unit, error: () -> Unit, complete: () -> Unit) {
        // The file must already exist; otherwise an IllegalArgumentException is thrown
        // synchronously and none of success, error or complete is called.
        val file = File(path)
        if (!file.exists()) {
            throw java.lang.IllegalArgumentException("文件${path}不存在")
        }
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
        builder.addFormDataPart("file", file.name, body)
        val multipartBody = builder.build()

        // Both fail and exception route to the same error callback, and complete is wired too, so
        // callers get success or error followed by complete, as far as the builder invokes them.
        val request: RequestListenerBuilder<String>.() -> Unit = {
            async { ApiService.get().ocrImage(multipartBody) }
            success {
                success.invoke(it)
            }
            fail { _, _ ->
                error.invoke()
            }
            exception { error.invoke() }
            complete {
                complete.invoke()
            }
        }
        // A ComponentActivity passed directly gets the request sent on its own view-model scope.
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val listener = RequestListenerBuilder<String>()
            request.invoke(listener)
            // null status layout: this upload never changes a page's status, even for a
            // BaseActivity.
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    // Requires mAsyncListenerAction to be set by the async block above.
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }
        // Look behind a wrapper for the activity it wraps
        var unwrappedContext: Context = context
        // Only one level of wrapping is removed: a context wrapped twice is not unwrapped to its
        // activity.
        if (unwrappedContext is ContextWrapper) {
            unwrappedContext = unwrappedContext.baseContext
        }
        // This second check runs independently of the first. If neither the context nor its base
        // context is a ComponentActivity, no request is sent and no callback fires.
        if (unwrappedContext is ComponentActivity) {
            val viewModelScope = unwrappedContext.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val listener = RequestListenerBuilder<String>()
            request.invoke(listener)
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }
    }

    /**
     * Returns a Retrofit Call built by DownLoadService with the given progress listener; nothing
     * is executed here, so the caller must execute or enqueue it. The return type is nullable.
     */
    @JvmStatic
    fun downloadFile(fileUrl: String, progressListener: ProgressListener): Call<ResponseBody>? {
        return DownLoadService.get(progressListener).downloadFile(fileUrl)
    }

    /**
     * Adds or removes a module from favourites and calls onSuccess when the request succeeds. The
     * configuration is delegated to favRequest so both branches use the same listener setup.
     */
    @JvmStatic
    fun fav(activity: ComponentActivity, addFav: Boolean, moduleId: Int, onSuccess: () -> Unit) {
        val request: RequestListenerBuilder<Boolean>.() -> Unit = {
            favRequest(addFav, moduleId, onSuccess, this)
        }
        if (activity is BaseActivity) {
            val r = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<Boolean>()
            val listener = RequestListenerBuilder<Boolean>()
            // The receiver block is invoked with the listener as its receiver, which calls
            // favRequest on it.
            request.invoke(listener)
            stateLiveData.observeState(viewModelScope.getOwner(), listener, r)
            // `r` is the BaseActivity's status layout; it may be null, hence the safe call.
            r?.setStatus(StatusPageLayout.Status.START)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    // Needs mAsyncListenerAction from favRequest's async block.
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<Boolean>()
            val listener = RequestListenerBuilder<Boolean>()
            request.invoke(listener)
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }
    }

    /**
     * addFav true calls addFav, false calls removeFav, both with the fixed type "module". Only
     * success notifies, so an empty response does not call onSuccess.
     */
    private fun favRequest(addFav: Boolean, moduleId: Int, onSuccess: () -> Unit, request: RequestListenerBuilder<Boolean>) {
        // run makes the builder the receiver so async and success resolve to its methods.
        request.run {
            async { if (addFav) ApiService.get().addFav(moduleId, "module") else ApiService.get().removeFav(moduleId, "module") }
            success { onSuccess() }
        }
    }

    /**
     * Shows a popup below the anchor view after a favourite change. When isCollect is true it
     * shows the layout's default text plus a button that opens the main route with jump_my_collect
     * set; when false it hides the button and replaces the text.
     */
    @JvmStatic
    fun showFav(context: Context, view: View, isCollect: Boolean) {
        if (isCollect) {
            BasePop.with(context) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(this.context))
                contentView = binding.root
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                // Width and height are set before showing because the x offset below reads width.
                width = dp(320)
                height = dp(48)
                // The button builds an ARouter route to "/app/main" with the boolean extra and
                // navigates immediately.
                binding.checkBtn.setOnClickListener2 {
                    ARouter.getInstance().build("/app/main")
                        .withBoolean("jump_my_collect", true)
                        .navigation()
                }
                // The x offset centres the popup on screen: for a 1080-pixel screen and a
                // 960-pixel popup it is (1080 - 960) / 2 = 60.
                showAsDropDownDelay(view, (Utils.getScreenWidth() - width) / 2, 0) { }
            }
        } else {
            BasePop.with(context) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(this.context))
                contentView = binding.root
                // With the button gone, this popup has no action, only the replaced text.
                binding.checkBtn.visibility = View.GONE
                binding.desc.text = "已取消收藏"
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                width = dp(320)
                height = dp(48)
                // Same centring offset as the other branch.
                showAsDropDownDelay(view, (Utils.getScreenWidth() - width) / 2, 0) { }
            }
        }
    }

    fun getPopLoading(activity: ComponentActivity, text: String? = null): BasePop {
        return BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            contentView = binding.root
            // A null or empty text hides the caption, leaving an uncaptioned loader; any other
            // text is shown.
            if (text.isNullOrEmpty()) {
                binding.textView.visibility = View.GONE
            } else {
                binding.textView.visibility = View.VISIBLE
                binding.textView.text = text
            }
        }
    }

    /**
     * 获取计划状态
     */
    @JvmStatic
    fun getPlanState(activity: ComponentActivity, onSuccess: (PlanState) -> Unit) {
        // Builds its own loading popup instead of calling getPopLoading, so the caption view keeps
        // whatever visibility and text the layout gives it.
        val loadingPop = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // The binding is inflated through its generated static inflate(LayoutInflater) method
            val binding = PopLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as PopLoadingBinding
            // The content view is set through the setter, with the same effect as assigning
            // contentView.
            setContentView(binding.root)
        }
        // Shows the popup in before, forwards PlanState from success, and dismisses the popup in
        // complete.
        val requestBuilder: RequestListenerBuilder<PlanState>.() -> Unit = {
            before {
                loadingPop.show()
            }
            async {
                ApiService.get().getPlanState()
            }
            success {
                onSuccess(it)
            }
            complete {
                loadingPop.dismiss()
            }
        }

        if (activity is BaseActivity) {
            val rootView = activity.rootView
            // Property forms of the scope, view model, owner and repository helpers, used here in
            // place of the get-prefixed functions.
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<PlanState>()
            val builder = RequestListenerBuilder<PlanState>()
            requestBuilder(builder)
            data.observeState(viewModelScope.owner, builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // Runs before, showing the popup before the coroutine starts.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = repository.executeHttp {
                    builder.mAsyncAction.invoke(this)
                }
            }
        } else {
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<PlanState>()
            val builder = RequestListenerBuilder<PlanState>()
            requestBuilder(builder)
            data.observeState(viewModelScope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = repository.executeHttp {
                    builder.mAsyncAction.invoke(this)
                }
            }
        }
    }

    /**
     * 显示暂停时间对话框
     */
    @JvmStatic
    fun showPauseTimeDialog(context: Context): BaseDialog {
        // Builds the pause-time dialog, shows it at once, and returns it so the caller can dismiss
        // it later.
        return BaseDialog.with(context) {
            window?.setBackgroundDrawable(background)
            // The binding is inflated through its generated static inflate(LayoutInflater) method
            val binding = DialogObjectivePauseTimeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogObjectivePauseTimeBinding
            // The reflectively inflated binding's root becomes the dialog content.
            setContentView(binding.root)
        }.apply {
            // show() runs inside apply, so the returned dialog is already visible.
            show()
        }
    }

    /**
     * 获取模块区域
     */
    @JvmStatic
    fun getModuleAreas(activity: ComponentActivity, module_id: Int, onSuccess: (Areas) -> Unit) {
        // Fetches the areas of a module by module_id and passes them to onSuccess; no popup is
        // used.
        val requestBuilder: RequestListenerBuilder<Areas>.() -> Unit = {
            async {
                ApiService.get().getModuleAreas(module_id)
            }
            success {
                onSuccess(it)
            }
        }

        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<Areas>()
            val builder = RequestListenerBuilder<Areas>()
            requestBuilder(builder)
            data.observeState(viewModelScope.owner, builder, rootView)
            // The status page switches to START only for a BaseActivity with a non-null rootView.
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = repository.executeHttp {
                    builder.mAsyncAction.invoke(this)
                }
            }
        } else {
            val viewModelScope = activity.viewModelScope
            viewModelScope.viewModel
            val data = StateLiveData<Areas>()
            val builder = RequestListenerBuilder<Areas>()
            requestBuilder(builder)
            data.observeState(viewModelScope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            // Same launch for a plain ComponentActivity, without status handling.
            viewModelScope.launch {
                data.value = repository.executeHttp {
                    builder.mAsyncAction.invoke(this)
                }
            }
        }
    }
}
