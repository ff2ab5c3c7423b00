/*
 * Holds one suspend request action and up to six optional callbacks, each filled in through a
 * small setter, for a consumer such as StateLiveData to read later. Only the action must be set:
 * reading mAsync or any of its three alias getters before async or onRequest has run throws,
 * because mAsync is lateinit. Every setter overwrites the previous value, so the last call wins.
 */
package com.rensalia.net

import kotlinx.coroutines.CoroutineScope

open class RequestListenerBuilder<T> {
    //请求action
    lateinit var mAsync: suspend CoroutineScope.() -> ApiResponse<T>

    //同一个请求action的其他叫法
    val mRequestAction get() = mAsync
    val mAsyncAction get() = mAsync
    val mAsyncListenerAction get() = mAsync

    //开始请求的监听
    var mStartListenerAction: (() -> Unit)? = null

    //请求成功，数据不为空的监听
    var mSuccessListenerAction: ((T) -> Unit)? = null

    //请求失败的监听
    var mFailedListenerAction: ((errorCode: String, errorMsg: String) -> Unit)? = null

    //请求异常的监听
    var mErrorListenerAction: ((Throwable) -> Unit)? = null

    //请求成功，数据为空的监听
    var mEmptyListenerAction: (() -> Unit)? = null

    //请求结束的监听
    var mCompleteListenerAction: (() -> Unit)? = null

    //接口请求方式
    fun async(action: suspend CoroutineScope.() -> ApiResponse<T>) {
        // async and onRequest both write the same field, so whichever of the two is called last
        // decides the request that runs.
        mAsync = action
    }

    //接口请求方式的另一种叫法
    fun onRequest(action: suspend CoroutineScope.() -> ApiResponse<T>) {
        mAsync = action
    }

    //请求开始的回调
    fun before(action: () -> Unit) {
        mStartListenerAction = action
    }

    //请求成功，数据不为空的回调
    fun success(action: (T) -> Unit) {
        mSuccessListenerAction = action
    }

    //请求失败的回调
    fun fail(action: (errorCode: String, errorMsg: String) -> Unit) {
        mFailedListenerAction = action
    }

    //请求异常的回调
    fun exception(action: (Throwable) -> Unit) {
        mErrorListenerAction = action
    }

    //请求成功，数据为空的回调
    fun empty(action: () -> Unit) {
        mEmptyListenerAction = action
    }

    //请求结束的回调
    fun complete(action: () -> Unit) {
        mCompleteListenerAction = action
    }
}
