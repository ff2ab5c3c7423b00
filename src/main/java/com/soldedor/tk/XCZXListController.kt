/*
 * Drives a list of question-bank tree nodes: it builds a flat or two-level adapter, tracks a "last
 * done" marker in the list and in MMKV, and turns a tap into an exam launch. A tap checks login,
 * then runs setLastDo, then getLastExam. getLastExam either reuses the server's last exam or
 * chains into createExam, and the callback ends in jumpPaper. The loading popup is shared by both
 * requests: it is shown before the first one and dismissed by whichever request ends the chain.
 * Each request fills a StateLiveData from a coroutine, and an observer bound to the activity's
 * owner receives the result.
 */
package com.soldedor.tk

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseDifferAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.activity.GzkAATQuestionActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.getAppInstance
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.EventBusUtils.Companion.sendMessage
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.tk.api.ApiService
import com.soldedor.tk.bean.CreateExamInfo
import com.soldedor.tk.bean.LastExamInfo
import com.soldedor.tk.bean.Tree
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * The can_expand flag is fixed at construction. It decides both the adapter type and whether
 * markers are looked up in group children or in top-level items.
 */
open class XCZXListController(
    protected val context: Context,
    protected val key: String,
    protected val subject: String,
    protected val can_expand: Boolean
) : ZXListController {

    /**
     * Set only by createAdapter. setLastDo dereferences it with !!, so createAdapter must run
     * before any tap or marker update.
     */
    protected var adapter: BaseDifferAdapter<Tree, *>? = null
    /**
     * Holds at most one popup. getLastExam dismisses the old one before replacing it, so repeated
     * taps do not stack loaders.
     */
    private var loading: BasePop? = null

    override fun createAdapter(): BaseDifferAdapter<Tree, *> {
        // Both adapters receive onClickTiItem as their tap callback, so taps come back into this
        // controller.
        adapter = if (can_expand)
            ZXListAdapter(key, subject, ::onClickTiItem)
        else ZXListItemAdapter(key, subject, ::onClickTiItem)
        return adapter!!
    }

    override fun setData(trees: List<Tree>?) {
        adapter?.submitList(trees)
    }

    override fun getData(): List<Tree> {
        // Before createAdapter this returns an empty list rather than null.
        return adapter?.items ?: emptyList()
    }

    override fun clearLastDo(subject: String) {
        // Events for other subjects are ignored, so one controller only touches its own subject's
        // list.
        if (subject != this.subject) return

        adapter?.run {
            if (can_expand) {
                // The scan walks groups in order and stops at the first child marked isLastDo. The
                // `return` exits clearLastDo entirely, so only one marker is cleared per call.
                for (i in 0 until items.size) {
                    items[i].children.indexOfFirst { it.isLastDo }.apply {
                        if (this == -1) return@apply
                        items[i].children[this].isLastDo = false
                        // The payload is (childIndex, false), so the group row can update one
                        // child without a full rebind. For example, clearing child 2 of group 0
                        // sends Pair(2, false) for item 0.
                        notifyItemChanged(i, Pair(this, false))
                        return
                    }
                }
                return
            }

            // Flat mode: only the first marked top-level item is cleared.
            items.indexOfFirst { it.isLastDo }.apply {
                if (this == -1) return@apply
                items[this].isLastDo = false
                notifyItemChanged(this)
                return
            }
        }
    }

    override fun setLastDo(nodeId: Int, groupId: Int) {
        if (can_expand) {
            // Expandable mode needs both ids: groupId selects the top-level item and nodeId
            // selects the child inside it. If either is not found, nothing is marked.
            adapter!!.items.indexOfFirst { it.id == groupId }.apply group@{
                if (this == -1) return@group
                adapter!!.items[this].children.indexOfFirst { it.id == nodeId }.apply {
                    if (this == -1) return@apply
                    // This does not unset any earlier marker. Clearing happens only through
                    // clearLastDo.
                    adapter!!.items[this@group].children[this].isLastDo = true
                    adapter!!.notifyItemChanged(this@group, Pair(this, true))
                }
            }
        } else {
            adapter!!.items.indexOfFirst { it.id == nodeId }.apply {
                if (this == -1) return@apply
                adapter!!.items[this].isLastDo = true
                adapter!!.notifyItemChanged(this)
            }
        }
        // This runs even when no matching row was found. With key "a", subject "b", groupId 3 and
        // nodeId 7, it stores "3_7" under "TIKU_LIST_LAST_CLICK_POSITION_a_b".
        saveLocalLastDoId(nodeId, groupId)
    }

    override fun onClickTiItem(nodeId: Int, groupId: Int, isOnceMode: Boolean) {
        // When logged out, the tap only opens the login service on the current activity. If there
        // is no current activity, the tap is dropped.
        if (!Utils.isLogin()) {
            (ARouter.getInstance().build("/login/service")
                .navigation() as? LoginService)?.login(
                getAppInstance().currentActivity ?: return,
                {}) {}
        } else {
            // This broadcasts to other listeners of this subject before the new marker is set
            // here.
            sendMessage(javaClass.name, "cancel_special_last_do") {
                putString("subject", subject)
            }
            setLastDo(nodeId, groupId)
            // The marker is set and saved before the network request, so it remains even if the
            // request fails.
            getLastExam(nodeId) { examId, paperId, status ->
                jumpPaper(examId, paperId, nodeId, isOnceMode, status)
            }
        }
    }

    override fun jumpPaper(
        examId: Int,
        paperId: Int,
        nodeId: Int,
        isOnceMode: Boolean,
        status: Int
    ) {
        // Only the node, the exam id, the mode and this controller's key and subject are passed to
        // the question screen.
        GzkAATQuestionActivity.launchTK(
            context,
            nodeId,
            examId,
            isOnceMode,
            key,
            subject,
            false
        )
    }

    /**
     * The storage key includes both key and subject, so each list keeps its own last position.
     */
    protected fun saveLocalLastDoId(id: Int, groupId: Int) {
        MMKV.defaultMMKV().putString(
            String.format(
                "TIKU_LIST_LAST_CLICK_POSITION_%s_%s",
                key,
                subject
            ), "${groupId}_${id}"
        )
    }

    override fun getLastExam(nodeId: Int, callback: (Int, Int, Int) -> Unit) {
        loading?.dismiss()
        // The popup is built here but not shown until the request's before block runs.
        loading = BasePop.with(context) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // Inflate the loading layout through the binding's static inflate(LayoutInflater)
            val binding = PopLoadingBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(this.context)) as PopLoadingBinding
            setContentView(binding.root)
        }
        var context = this.context
        val block: RequestListenerBuilder<LastExamInfo>.() -> Unit = {
            before {
                loading?.show()
            }
            async {
                ApiService.get().getLastExam(key, subject, nodeId)
            }
            success { info ->
                if (info.last_exam == null) {
                    createExam(nodeId, 0, callback)
                } else if (info.last_exam.status == 1) {
                    createExam(nodeId, info.last_exam.status, callback)
                } else {
                    // The loader stays up while createExam runs; createExam's complete block is
                    // what dismisses it on that path.
                    loading?.dismiss()
                    callback.invoke(
                        info.last_exam.id,
                        info.last_exam.paper_id,
                        info.last_exam.status
                    )
                }
            }
            fail { code, msg ->
                loading?.dismiss()
            }
        }
        // The request runs for the context itself and for the base context of a wrapper
        if (context is ComponentActivity) {
            // getViewModelScope ties the coroutine and the observer to this activity. The result
            // of getViewModel is not kept.
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<LastExamInfo>()
            val builder = RequestListenerBuilder<LastExamInfo>()
            // Applying the block registers the before, async, success and fail handlers on the
            // builder before any observation starts.
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, null)
            // The start action is invoked by hand here, before the coroutine is launched.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // executeHttp wraps the async call, and the value assigned to data is delivered to
                // the observer registered above.
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
        if (context is ContextWrapper) {
            // An Activity is itself a ContextWrapper, so when context is an activity it is
            // replaced by its base context here. The second block then runs only if that base is a
            // ComponentActivity.
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<LastExamInfo>()
            val builder = RequestListenerBuilder<LastExamInfo>()
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
    }

    override fun createExam(nodeId: Int, status: Int, callback: (Int, Int, Int) -> Unit) {
        var context = this.context
        val block: RequestListenerBuilder<CreateExamInfo>.() -> Unit = {
            async {
                ApiService.get().createExam(key, subject, nodeId)
            }
            success { examInfo ->
                callback.invoke(examInfo.exam_id, 0, status)
            }
            complete {
                // complete is used here rather than success or fail alone, so the shared loader is
                // dismissed whichever way createExam ends.
                loading?.dismiss()
            }
        }
        // The request runs for the context itself and for the base context of a wrapper
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<CreateExamInfo>()
            val builder = RequestListenerBuilder<CreateExamInfo>()
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<CreateExamInfo>()
            val builder = RequestListenerBuilder<CreateExamInfo>()
            builder.block()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
    }
}
