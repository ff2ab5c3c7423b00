/*
 * Wraps MutableLiveData of ApiResponse so that an observer can map each response state onto the
 * callbacks held in a RequestListenerBuilder and onto a StatusPageLayout. Each observeState call
 * registers a new IStateObserver on the owner's lifecycle. Each state hook first switches the
 * layout status and then invokes the matching callback if one was set.
 */
package com.rensalia.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

class StateLiveData<T> : MutableLiveData<ApiResponse<T>>() {

    /**
     * @param owner Fragment/Activity/Service生命周期安全的owner
     * @param listener 数据状态变化监听
     * @param statusPageLayout 状态页布局
     */
    fun observeState(
        owner: LifecycleOwner,
        listener: RequestListenerBuilder<T>,
        statusPageLayout: StatusPageLayout? = null
    ) {
        // The layout is held through a WeakReference so the observer does not keep the view alive;
        // once the view is collected, or when null is passed, only the callbacks run.
        val softReference: WeakReference<StatusPageLayout> = WeakReference(statusPageLayout)
        super.observe(owner, object : IStateObserver<T>() {
            override fun onStart() {
                softReference.get()?.setStatus(StatusPageLayout.Status.START)
                listener.mStartListenerAction?.invoke()
            }

            override fun onSuccess(data: T) {
                softReference.get()?.setStatus(StatusPageLayout.Status.CONTENT)
                listener.mSuccessListenerAction?.invoke(data as T)
            }

            override fun onError(e: Throwable) {
                softReference.get()?.setStatus(StatusPageLayout.Status.ERROR)
                listener.mErrorListenerAction?.invoke(e)
            }

            override fun onDataEmpty() {
                softReference.get()?.setStatus(StatusPageLayout.Status.EMPTY)
                listener.mEmptyListenerAction?.invoke()
            }

            // Completion leaves the layout status unchanged.
            override fun onComplete() {
                listener.mCompleteListenerAction?.invoke()
            }

            override fun onFailed(errorCode: String, errorMsg: String) {
                softReference.get()?.setStatus(StatusPageLayout.Status.FAIL)
                listener.mFailedListenerAction?.invoke(errorCode, errorMsg)
            }
        })
    }
}
