/*
 * Sends each ApiResponse to one callback chosen by its subclass, then calls onComplete. Because
 * the used flag lives on the response object, a value replayed to this observer or to another one
 * is skipped.
 */
package com.rensalia.net

import androidx.lifecycle.Observer

/**
 * @describe LiveData 请求结果观察者
 */
abstract class IStateObserver<T> : Observer<ApiResponse<T>> {
    override fun onChanged(it: ApiResponse<T>) {
        if (it.isUsed)
            return
        when (it) {
            is ApiSuccessResponse -> {
                onSuccess(it.response)
            }
            is ApiEmptyResponse -> {
                onDataEmpty()
            }
            is ApiFailedResponse -> {
                onFailed(it.code, it.message)
            }
            is ApiErrorResponse -> {
                onError(it.throwable)
            }
        }
        // Set only after the callback returns. A plain ApiResponse matches no branch, yet it is
        // still marked and completed.
        it.isUsed = true
        this.onComplete()
    }

    /**
     * Nothing in onChanged calls onStart.
     */
    abstract fun onStart()

    /**
     * 请求成功, 有数据返回
     */
    abstract fun onSuccess(data: T)

    /**
     * 请求成功, 无数据返回
     */
    abstract fun onDataEmpty()

    /**
     * 请求失败
     */
    abstract fun onFailed(errorCode: String, errorMsg: String)

    /**
     * 请求异常
     */
    abstract fun onError(e: Throwable)

    /**
     * 在 onChanged() 末尾调用
     */
    abstract fun onComplete()
}
