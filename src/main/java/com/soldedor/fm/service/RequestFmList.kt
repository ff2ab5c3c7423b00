/*
 * Applies the same dispatch as requestCateList to FmList results. executeHttp runs mAsync, the
 * response type selects at most one callback, and complete runs afterward.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmList
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * Each callback is invoked with ?.invoke, so a null action is skipped and callers set only the
 * cases they handle.
 */
suspend fun CoroutineScope.requestFmList(listener: RequestListenerBuilder<FmList>) {

    //work 网络请求管理类型获取网络请求数据
    val response = repository.executeHttp {
        listener.mAsync.invoke(this@requestFmList)
    }

    // 获取请求结果状态
    if (response is ApiSuccessResponse) {
        listener.mSuccessListenerAction?.invoke(response.response)
    }
    // 返回数据为空
    else if (response is ApiEmptyResponse) {
        listener.mEmptyListenerAction?.invoke()
    }
    // 请求服务器成功  但是请求异常
    else if (response is ApiFailedResponse) {
        // The failed branch passes the server's code and message through unchanged.
        listener.mFailedListenerAction?.invoke(response.code, response.message)
    }
    // 请求服务器错误(网络错误)
    else if (response is ApiErrorResponse) {
        listener.mErrorListenerAction?.invoke(response.throwable)
    }
    // 请求完成数据处理
    listener.mCompleteListenerAction?.invoke()
}
