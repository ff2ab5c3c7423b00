package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.EssaySubmit
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.net.repository
import com.soldedor.tk.bean.CreateExamInfo
import kotlinx.coroutines.launch

/**
 * Each call builds its own StateLiveData and listener, so separate requests share no state.
 */
object API {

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

        // Created outside the block so that before and complete show and dismiss the same popup
        // instance.
        val pop = getPopLoading(activity)

        val block: RequestListenerBuilder<CreateExamInfo>.() -> Unit = {

            before {
                pop.show()
            }
            async {
                createApi(MidasApi::class.java).createExam(
                    MapParams(
                        token = key,
                        subject = subject,
                        book_id = paperId
                    )
                )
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
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<CreateExamInfo>()
            val listener = RequestListenerBuilder<CreateExamInfo>()
            // Running the builder block fills the listener's before, async, success and complete
            // actions. It must come before observeState so the observer has those actions.
            listener.block()
            // The observer is attached before any value is set, so the result assigned in the
            // coroutine below reaches the success and complete actions.
            stateLiveData.observeState(getOwner(viewModelScope), listener, rootView)
            // The status page is put into START before the request is launched.
            rootView?.setStatus(StatusPageLayout.Status.START)
            // The before action is called directly here, not through the LiveData, so the loading
            // popup shows before the request coroutine is launched.
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The result goes through the LiveData and its observer rather than straight to
                // the listener. That is the only path to success and complete, and complete is
                // where the popup is dismissed.
                stateLiveData.value = repository.executeHttp {
                    // If no async action was registered, this yields null and executeHttp receives
                    // null as the response.
                    listener.mAsyncAction?.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<CreateExamInfo>()
            val listener = RequestListenerBuilder<CreateExamInfo>()
            listener.block()
            // Without a BaseActivity there is no root view, so no status layout is driven and only
            // the listener reacts to state.
            stateLiveData.observeState(getOwner(viewModelScope), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction?.invoke(this@launch)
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

        // There are no before or complete actions here, so submitting shows no loading popup.
        val block: RequestListenerBuilder<EssaySubmit>.() -> Unit = {

            async {
                createApi(MidasApi::class.java).submitEssay(
                    MapParams(
                        paper_id = paper_id,
                        answers = answers
                    )
                )
            }
            success {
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
            rootView?.setStatus(StatusPageLayout.Status.START)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction?.invoke(this@launch)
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
                    listener.mAsyncAction?.invoke(this@launch)
                }
            }
        }
    }

    /**
     * 知识点学习完成
     */
    @JvmStatic
    fun componentFinish(activity: ComponentActivity, id: Int, trail_id: String?, success: () -> Unit) {

        val pop = getPopLoading(activity)

        // Typed Any? because the response body is not used, and success takes no arguments.
        val block: RequestListenerBuilder<Any?>.() -> Unit = {

            before {
                pop.show()
            }
            async {
                createApi(MidasApi::class.java).componentFinish(
                    MapParams(
                        id = id,
                        trail_id = trail_id
                    )
                )
            }
            success {
                success()
            }
            complete {
                pop.dismiss()
            }
        }

        // With a BaseActivity the request also drives the page's status layout
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<Any?>()
            val listener = RequestListenerBuilder<Any?>()
            listener.block()
            stateLiveData.observeState(getOwner(viewModelScope), listener, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction?.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = getViewModelScope(activity)
            getViewModel(viewModelScope)
            val stateLiveData = StateLiveData<Any?>()
            val listener = RequestListenerBuilder<Any?>()
            listener.block()
            stateLiveData.observeState(getOwner(viewModelScope), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = repository.executeHttp {
                    listener.mAsyncAction?.invoke(this@launch)
                }
            }
        }
    }

}
