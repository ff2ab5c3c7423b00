/*
 * Runs the listener's mAsync request through repository.executeHttp, then dispatches the result to
 * the builder's optional callbacks. At most one of the success, empty, failed or error callbacks
 * fires, chosen by the response's runtime type. The complete callback runs after that branch
 * whatever the type was.
 */
package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.entry.FmCateList
import com.soldedor.sac.net.repository
import kotlinx.coroutines.CoroutineScope

/**
 * 异步请求暴露方法
 */
suspend fun CoroutineScope.requestCateList(listener: RequestListenerBuilder<FmCateList>) {

    //work 网络请求管理类型获取网络请求数据
    val response = repository.executeHttp {
        // The enclosing CoroutineScope receiver is passed on, so mAsync builds its request in the
        // caller's scope.
        listener.mAsync.invoke(this@requestCateList)
    }

    // 获取请求结果状态  获取服务器返回数据
    if (response is ApiSuccessResponse) {
        listener.mSuccessListenerAction?.invoke(response.response)
    }
    // 返回数据为空
    else if (response is ApiEmptyResponse) {
        listener.mEmptyListenerAction?.invoke()
    }
    // 请求服务器成功  但是请求异常
    else if (response is ApiFailedResponse) {
        listener.mFailedListenerAction?.invoke(response.code, response.message)
    }
    // 请求服务器错误(网络错误)
    else if (response is ApiErrorResponse) {
        listener.mErrorListenerAction?.invoke(response.throwable)
    }
    // 请求完成数据处理
    listener.mCompleteListenerAction?.invoke()
}
