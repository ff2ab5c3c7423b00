package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch

object API {

    @JvmStatic
    fun getEssayPaper(activity: ComponentActivity, id: Int, success: (EssayPaper) -> Unit) {
        val function: (RequestListenerBuilder<EssayPaper>) -> Unit = { request ->
            request.async(getEssayPaperAsync(id))
            request.success { success(it) }
        }
        val it = activity
        val viewModelScope = it.getViewModelScope()
        viewModelScope.getViewModel()
        val livedata = StateLiveData<EssayPaper>()
        val listener = RequestListenerBuilder<EssayPaper>()
        // The listener gets its handlers only from this call, so it must run before
        // mStartListenerAction is invoked and before the request is launched.
        function(listener)
        // 处理异步请求
        if (it is BaseActivity) {
            val requester = it.rootView
            // Observation is attached before launch so the result assigned to livedata reaches the
            // listener and the status page.
            livedata.observeState(viewModelScope.getOwner(), listener, requester)
            // Puts the root status page into its loading state; skipped when rootView is null.
            requester?.status = StatusPageLayout.Status.START
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { this@launch.essayPaperRequest(listener) }
            }
        } else {
            // Activities other than BaseActivity have no status page, so null is passed and no
            // status is set.
            livedata.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { this@launch.essayPaperRequest(listener) }
            }
        }
    }


    @JvmStatic
    fun getEssayPaperAnswer(activity: ComponentActivity, exam_id: Int, success: (EssayPaperAnswer?) -> Unit) {
        val function: (RequestListenerBuilder<EssayPaperAnswer>) -> Unit = { request ->
            request.async(getEssayPaperAnswerAsync(exam_id))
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
                livedata.value = getRepository().executeHttp { this@launch.essayPaperAnswerRequest(listener) }
            }
        } else {
            livedata.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { this@launch.essayPaperAnswerRequest(listener) }
            }
        }
    }


    /**
     * Clears component id behind a loading popup; success runs only on an empty result.
     */
    @JvmStatic
    fun componentClear(activity: ComponentActivity, id: Int, success: () -> Unit) {
        val popLoading = activity.getPopLoading()
        val function: (RequestListenerBuilder<Any>) -> Unit = { request ->
            request.before { popLoading.show() }
            request.async(componentClearAsync(id))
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
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { this@launch.componentClearRequest(listener) }
            }
        } else {
            livedata.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                livedata.value = getRepository().executeHttp { this@launch.componentClearRequest(listener) }
            }
        }
    }


}
