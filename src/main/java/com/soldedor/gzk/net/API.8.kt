package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.GzkCardInfo
import com.soldedor.gzk.bean.GzkModuleBean
import com.soldedor.gzk.bean.GzkModuleStatus
import com.soldedor.gzk.bean.GzkWareInfo
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import retrofit2.http.Query

object API {

    /**
     * Fills in a builder the caller supplies. It only sets the async action and success handler
     * and does not start the request.
     */
    private fun requestCards(
        key: String,
        success: (GzkCardInfo) -> Unit,
        request: RequestListenerBuilder<GzkCardInfo>
    ) {
        request.async { loadCards(key) }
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
        // Holds the builder setup so that both branches apply the same async action and success
        // handler to their own new builder.
        val function: RequestListenerBuilder<GzkWareInfo>.() -> Unit = {
            async { loadWareInfo(id) }
            this.success { success.invoke(it) }
        }
        if (activity is BaseActivity) {
            // Activities with a status page show the loading state while the request runs
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkWareInfo>()
            val builder = RequestListenerBuilder<GzkWareInfo>()
            // This must run before the launch below, because the coroutine reads mAsyncAction with
            // !! and needs async to have set it.
            builder.function()
            // The only write to data is in the launch below, so the result reaches success through
            // this observer.
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // The setup lambda sets only async and success, so the start action may be absent.
            // That is why ?. is used.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // this@launch passes the launched coroutine's scope to the async action that
                // loadWareInfo runs in.
                data.value = getRepository().executeHttp { builder.mAsyncAction!!.invoke(this@launch) }
            }
        } else {
            // Without a BaseActivity there is no status page, so null goes to observeState and no
            // START status is set.
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<GzkWareInfo>()
            val builder = RequestListenerBuilder<GzkWareInfo>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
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
        // Same flow as getWareInfo, but it loads the module for id and tag_id.
        val function: RequestListenerBuilder<GzkModuleBean>.() -> Unit = {
            async { loadModule(id, tag_id) }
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
        // Same flow as getWareInfo, but it loads the completion state for id.
        val function: RequestListenerBuilder<GzkModuleStatus>.() -> Unit = {
            async { loadModuleComplete(id) }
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
}
