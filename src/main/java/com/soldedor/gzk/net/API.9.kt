package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.GzkVideoInfo
import com.soldedor.gzk.bean.VideoBreaks
import com.soldedor.gzk.bean.VideoChoice
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch
import retrofit2.http.Query

/**
 * Each call creates its own StateLiveData and builder as locals, so separate calls never share
 * listener state.
 */
object API {

    /**
     * 获取视频信息
     */
    @JvmStatic
    fun getVideoInfo(
        activity: ComponentActivity,
        @Query("id") id: Int,
        success: (GzkVideoInfo) -> Unit,
    ) {
        // The block runs before observeState, so the observer is attached to a builder that
        // already holds the async call and success callback.
        val block: (RequestListenerBuilder<GzkVideoInfo>) -> Unit = {
            it.async { APIService.getVideoInfoAsync(id) }
            it.success { success(it) }
        }
        // Only the BaseActivity branch uses rootView, so only it drives the status page; the other
        // branch passes null and sets no status.
        if (activity is BaseActivity) {
            val rootView = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val responseBody = StateLiveData<GzkVideoInfo>()
            val builder = RequestListenerBuilder<GzkVideoInfo>()
            block(builder)
            // The observer is registered before the coroutine launches, so the value assigned when
            // the request finishes reaches the builder's listeners.
            responseBody.observeState(viewModelScope.getOwner(), builder, rootView)
            // rootView may be null; when present it shows START while the request runs.
            rootView?.status = StatusPageLayout.Status.START
            // The start listener is optional and runs synchronously, before the request is
            // launched.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // The executeHttp result replaces responseBody.value, and the observer above
                // passes it to the builder.
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { APIService.getVideoInfoRequest(builder, this) }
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
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { APIService.getVideoInfoRequest(builder, this) }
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
        // Same flow as getVideoInfo, typed for VideoBreaks; id is passed to getVideoBreaksAsync.
        val block: (RequestListenerBuilder<VideoBreaks>) -> Unit = {
            it.async { APIService.getVideoBreaksAsync(id) }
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
            rootView?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { APIService.getVideoBreaksRequest(builder, this) }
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
                    .executeHttp { APIService.getVideoBreaksRequest(builder, this) }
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
        // Same flow as getVideoInfo, typed for VideoChoice; break_id is passed to
        // getVideoChoiceQuestionAsync.
        val block: (RequestListenerBuilder<VideoChoice>) -> Unit = {
            it.async { APIService.getVideoChoiceQuestionAsync(break_id) }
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
            rootView?.status = StatusPageLayout.Status.START
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                responseBody.value = com.soldedor.sac.net.getRepository()
                    .executeHttp { APIService.getVideoChoiceQuestionRequest(builder, this) }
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
                    .executeHttp { APIService.getVideoChoiceQuestionRequest(builder, this) }
            }
        }
    }
}
