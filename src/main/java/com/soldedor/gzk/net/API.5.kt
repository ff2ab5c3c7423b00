package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch
import retrofit2.http.Query

/**
 * Request helpers. Each request is configured through a [RequestListenerBuilder], observed
 * through a [StateLiveData] and executed in the activity's view model scope.
 */
object API {
    /**
     * 获取新的文章
     */
    private fun requestEssayNewPaperListener(
        page: Int, pageSize: Int,
        success: (essayNewPaper: EssayNewPaper) -> Unit,
        request: RequestListenerBuilder<EssayNewPaper>
    ) {
        // Only a success handler is registered here, unlike essaySaveAnswerListener, which also
        // maps an empty result to success.
        request.async { requestEssayNewPaperAsync(page, pageSize) }
        request.success { success.invoke(it) }
    }

    /**
     * 提交文章答案
     */
    private fun essaySaveAnswerListener(
        request: RequestListenerBuilder<Any>,
        exam_id: Int, question_id: Int, answer: String, client_mark: String,
        use_sec: Int, success: () -> Unit
    ) {
        request.async { essaySaveAnswerAsync(exam_id, question_id, answer, client_mark, use_sec) }
        request.success { success() }
        // An empty response also counts as success, so the caller's callback runs whether or not
        // the server returns a body.
        request.empty { success() }
    }

    /**
     * Lets Java callers use API.essaySaveAnswer(...) directly instead of going through
     * API.INSTANCE.
     */
    @JvmStatic
    fun essaySaveAnswer(
            activity: ComponentActivity,
            exam_id : Int,
            question_id: Int,
            answer: String,
            client_mark: String,
            use_sec: Int,
            success: () -> Unit
    ) {
        // The builder setup is deferred into a lambda so each branch below can fill its own fresh
        // builder.
        val listener: (request: RequestListenerBuilder<Any>) -> Unit =
            { essaySaveAnswerListener(it, exam_id, question_id, answer, client_mark, use_sec, success) }
        if (activity is BaseActivity) {
            // A BaseActivity shows the request state on its root view
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            // The builder must be filled before observeState reads it and before the launch below,
            // whose mAsyncListenerAction!! throws if request.async was never set.
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, rootView)
            // The root view is marked START before the start action runs and before the request
            // launches.
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The launched coroutine is passed as the scope for the async call. Assigning the
                // result to data is what triggers the handlers registered on the builder.
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val data = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            listener.invoke(builder)
            // Without a BaseActivity there is no root view, so null is passed and no status is
            // shown.
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsyncListenerAction!!.invoke(this@launch) }
            }
        }
    }

    private fun getQuestionsListener(
        id: Int,
        success: (AATQuestions) -> Unit,
        request: RequestListenerBuilder<AATQuestions>
    ) {
        // As with the paper request, only success is handled, so an empty result never reaches the
        // caller's callback.
        request.async { getQuestionsAsync(id) }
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
            // The order is the same as in essaySaveAnswer: fill the builder, observe, then launch.
            listener.invoke(builder)
            data.observeState(getOwner(viewModelScope), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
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

    @JvmStatic
    fun getTKQuestions(activity: ComponentActivity, exam_id : Int, success: (AATQuestions) -> Unit) {
        // Uses getTKQuestionsListener keyed by exam_id. The rest of the flow matches getQuestions.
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
}
