/*
 * Resolves which exam a node's practice list should open, then routes to the subjective paper
 * screen. getLastExam shows a loading popup and fetches the node's last exam. It either reuses
 * that exam or hands off to createExam, and both report (examId, paperId, status) through the same
 * callback. The shared loading field links the two requests: createExam only dismisses a popup
 * that getLastExam created. Each request wires a RequestListenerBuilder to a StateLiveData
 * observed in the activity's view-model scope.
 */
package com.soldedor.tk

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.paper.subjective.SubjectiveType
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.tk.api.ApiService
import com.soldedor.tk.bean.CreateSLExamInfo
import com.soldedor.tk.bean.LastExamInfo
import kotlinx.coroutines.launch

class SLZXListController(
    context: Context,
    key: String,
    subject: String,
    can_expand: Boolean
) : XCZXListController(context, key, subject, can_expand) {
    /**
     * Set by getLastExam and dismissed by whichever request finishes the flow. A call to
     * createExam that does not go through getLastExam finds whatever popup is stored here.
     */
    private var loading: BasePop? = null
    override fun getLastExam(nodeId: Int, callback: (Int, Int,Int) -> Unit) {
        // A previous popup is dismissed before being replaced, so the older one is not left on
        // screen with no reference.
        loading?.dismiss()
        loading = BasePop.with(context) {
            // "#AF000000" is an ARGB colour, black with high alpha, so the background darkens what
            // is underneath.
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // The binding is obtained by reflectively calling its static inflate(LayoutInflater).
            val binding = PopLoadingBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(this.context)) as PopLoadingBinding
            setContentView(binding.root)
        }
        var ctx: Context = context
        val function: RequestListenerBuilder<LastExamInfo>.() -> Unit = {
            before {
                loading?.show()
            }
            async {
                ApiService.get().getSLLastExam(nodeId)
            }
            success {
                // With no previous exam, a new one is created and status 0 is passed through to
                // the callback.
                if (it.last_exam==null){
                    createExam(nodeId, 0,callback)
                }else{
                    // A submitted exam is not reopened: a new exam is created, but the old exam's
                    // status is carried forward. For example, a submitted exam with status 2 leads
                    // to callback(newId, newPaperId, 2).
                    if (it.last_exam.is_submit){
                        createExam(nodeId, it.last_exam.status,callback)
                    }else{
                        // Only this branch closes the popup here, because createExam closes it in
                        // its own complete handler. An open exam with id 7, paper_id 3 and status
                        // 1 gives callback(7, 3, 1).
                        loading?.dismiss()
                        callback(it.last_exam.id, it.last_exam.paper_id,it.last_exam.status)
                    }
                }
            }
            fail { _, _ ->
                loading?.dismiss()
            }
        }
        if (ctx is ComponentActivity) {
            val viewModelScope = getViewModelScope(ctx)
            getViewModel(viewModelScope)
            // The builder is filled from the block above and attached as the observer of data. Its
            // before action is invoked directly to show the popup. The coroutine assigns the
            // executeHttp result to data, and the observer routes it to success or fail.
            val data = StateLiveData<LastExamInfo>()
            val builder = RequestListenerBuilder<LastExamInfo>()
            builder.function()
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        }
        // A wrapped context is unwrapped once to reach its activity
        if (ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        // Runs the same request wiring again if the unwrapped base context is a ComponentActivity.
        if (ctx is ComponentActivity) {
            val viewModelScope = getViewModelScope(ctx)
            getViewModel(viewModelScope)
            val data = StateLiveData<LastExamInfo>()
            val builder = RequestListenerBuilder<LastExamInfo>()
            builder.function()
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        }
    }

    override fun createExam(nodeId: Int, status: Int, callback: (Int, Int,Int) -> Unit) {
        var ctx: Context = context
        val function: RequestListenerBuilder<CreateSLExamInfo>.() -> Unit = {
            async {
                ApiService.get().createSLExam(nodeId)
            }
            success {
                // The exam id and paper id come from the newly created exam, while status is
                // whatever the caller passed.
                callback(it.exam.id, it.exam.paper_id,status)
            }
            complete {
                loading?.dismiss()
            }
        }
        if (ctx is ComponentActivity) {
            val viewModelScope = getViewModelScope(ctx)
            getViewModel(viewModelScope)
            val data = StateLiveData<CreateSLExamInfo>()
            val builder = RequestListenerBuilder<CreateSLExamInfo>()
            builder.function()
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        }
        // A wrapped context is unwrapped once to reach its activity
        if (ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        if (ctx is ComponentActivity) {
            val viewModelScope = getViewModelScope(ctx)
            getViewModel(viewModelScope)
            val data = StateLiveData<CreateSLExamInfo>()
            val builder = RequestListenerBuilder<CreateSLExamInfo>()
            builder.function()
            data.observeState(getOwner(viewModelScope), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        }
    }

    override fun jumpPaper(examId: Int, paperId: Int, nodeId: Int,isOnceMode: Boolean , status: Int) {
        // Opens the subjective paper route. nodeId is sent as resourceId and the type is fixed to
        // SubjectiveType.TK_ZX.
        ARouter.getInstance()
            .build("/paper/subjective/paper")
            .withInt("examId", examId)
            .withInt("paperId", paperId)
            .withInt("resourceId", nodeId)
            .withInt("type", SubjectiveType.TK_ZX)
            .navigation()
    }
}
