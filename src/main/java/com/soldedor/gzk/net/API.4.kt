package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.EssayDLAnswers
import com.soldedor.gzk.bean.EssayDLPaper
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch

/**
 * Each call builds its own StateLiveData and builder, so concurrent requests share no state
 * through this object.
 */
object API {

    /**
     * Lets Java callers write API.essayDrawLinePaper(...) without going through INSTANCE.
     */
    @JvmStatic
    fun essayDrawLinePaper(activity: ComponentActivity, exam_id: Int, success: (EssayDLPaper) -> Unit) {
        val listener: RequestListenerBuilder<EssayDLPaper>.() -> Unit = {
            async {
                api("putpaper/essayDrawLine") {
                    data {
                        add("exam_id", exam_id)
                    }
                }
            }
            success {
                success(it)
            }
        }
        // Only a BaseActivity has a status page that shows the loading state
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<EssayDLPaper>()
        val builder = RequestListenerBuilder<EssayDLPaper>()
        // Fills in the builder's actions, so it has to run before observeState and before the
        // start and async actions are read below.
        listener(builder)
        // Hooks the builder and status page to stateLiveData before the request is launched, so
        // the result assigned below is observed.
        stateLiveData.observeState(viewModelScope.getOwner(), builder, rootView)
        // Marks loading before the request starts; when the activity is not a BaseActivity,
        // rootView is null and no status is shown.
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                // The listener above always calls async, so mAsyncAction is set by this point; a
                // listener without async would make this !! throw once the coroutine runs.
                builder.mAsyncAction!!.invoke(this@launch)
            }
        }
    }

    @JvmStatic
    fun essayDrawLineAnswers(activity: ComponentActivity, exam_id: Int, success: (EssayDLAnswers) -> Unit) {
        val listener: RequestListenerBuilder<EssayDLAnswers>.() -> Unit = {
            async {
                api("putpaper/answerTest") {
                    data {
                        add("exam_id", exam_id)
                    }
                }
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
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(this@launch)
            }
        }
    }

    @JvmStatic
    fun essayDLSave(activity: ComponentActivity, exam_id: Int, question_id: Int, answer: String?, success: () -> Unit) {
        // Typed as Any because the response body is ignored: the success callback takes no
        // argument.
        val listener: RequestListenerBuilder<Any>.() -> Unit = {
            async {
                api("putpaper/putAnswer") {
                    data {
                        add("exam_id", exam_id)
                        add("question_id", question_id)
                        // answer is nullable and is passed to add unchanged.
                        add("answer", answer)
                    }
                }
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
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(this@launch)
            }
        }
    }

    @JvmStatic
    fun requestEssayNewPaper(activity: ComponentActivity, paper_id: Int, component_id: Int, success: (EssayNewPaper) -> Unit) {
        val listener: RequestListenerBuilder<EssayNewPaper>.() -> Unit = {
            async {
                api("putpaper/detail") {
                    data {
                        add("paper_id", paper_id)
                        add("component_id", component_id)
                    }
                }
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
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(this@launch)
            }
        }
    }

}
