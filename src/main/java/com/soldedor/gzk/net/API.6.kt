package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.bean.AATSubmitBean
import com.soldedor.gzk.bean.GzkAATQuestionResults
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch
import retrofit2.http.Field
import retrofit2.http.Query

/**
 * Each call builds its own StateLiveData and RequestListenerBuilder, so separate requests never
 * share listeners or result state.
 */
object API {

    /**
     * 获取AAT样题 exam_id ，回调的是整张试卷
     * @param success 成功回调
     */
    @JvmStatic
    fun getTKQuestions(
        activity: ComponentActivity,
        exam_id: Int,
        success: (AATQuestions) -> Unit
    ) {
        // Built once and applied to whichever builder the branch below creates, so both branches
        // run the same async and success handlers.
        val request: (RequestListenerBuilder<AATQuestions>) -> Unit = { requestBuilder ->
            requestBuilder.async { APPNET.requestService.tkQuestionsAsync(exam_id).await() }
            requestBuilder.success { questions ->
                success(questions)
            }
        }
        // BaseActivity 带状态页，请求开始时切换状态；其他页面不显示状态页
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<AATQuestions>()
            val builder = RequestListenerBuilder<AATQuestions>()
            request(builder)
            // The observer is attached before the coroutine assigns data.value, so the result
            // reaches the builder's listeners. Passing rootView lets it drive the status page.
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            // rootView may be null even on a BaseActivity; then no status page is switched.
            rootView?.setStatus(StatusPageLayout.Status.START)
            // The start listener runs by hand, after the status page moves to START and before the
            // request is launched.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The !! relies on request(builder) above having registered an async action. The
                // executeHttp result is published through data to the observer attached earlier.
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<AATQuestions>()
            val builder = RequestListenerBuilder<AATQuestions>()
            request(builder)
            // Passing null as the view means this request drives no status page.
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this) }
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
        val request: (RequestListenerBuilder<GzkAATQuestionResults>) -> Unit = { requestBuilder ->
            requestBuilder.async { APPNET.requestService.tkAnswersAsync(exam_id).await() }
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
            request(builder)
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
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
        // Created outside the request lambda so the before and complete blocks show and dismiss
        // the same popup instance.
        val popSubmit = getPopLoading(activity,"正在提交...")
        val request: (RequestListenerBuilder<AATSubmitBean>) -> Unit = { requestBuilder ->
            requestBuilder.before {
                popSubmit.show()
            }
            requestBuilder.async { APPNET.requestService.tkSubmitAsync(paper_id,answers,use_sec).await() }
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


}
