package com.soldedor.fm.service

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList
import com.soldedor.fm.entry.FmList
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FmService {

    // Runs the request in a new coroutine and dispatches the response to the listener callbacks.
    fun CoroutineScope.addPlayCountRequest(listener: RequestListenerBuilder<Any>) {
        launch {
            // `mAsync` receives the launched coroutine's scope, not the caller's, so work it
            // starts is tied to this request.
            when (val response = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }) {
                is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
                is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
                is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
                is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
            }
            // Runs after whichever result branch was taken, but is skipped if that callback
            // throws.
            listener.mCompleteListenerAction?.invoke()
        }
    }

    /**
     * `coroutineScope` suspends until the launched request and its callbacks finish, so this
     * returns only after they finish.
     */
    suspend fun addPlayCount(fmId: Int, block: RequestListenerBuilder<Any>.() -> Unit) = coroutineScope {
        // The defaults are set before `apply(block)`, so the caller's block runs last and can
        // replace `mAsync` or any callback.
        addPlayCountRequest(RequestListenerBuilder<Any>().apply {
            mAsync = { ApiService.get().addPlayCount(fmId) }
        }.apply(block))
    }


    fun CoroutineScope.getAllCsListRequest(listener: RequestListenerBuilder<FmCateList>) {
        launch {
            when (val response = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }) {
                is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
                is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
                is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
                is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
            }
            listener.mCompleteListenerAction?.invoke()
        }
    }

    fun CoroutineScope.getAllCsListRequestList(listener: RequestListenerBuilder<FmList>) {
        launch {
            when (val response = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }) {
                is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
                is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
                is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
                is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
            }
            listener.mCompleteListenerAction?.invoke()
        }
    }

    suspend fun getAllCsList(
        block: RequestListenerBuilder<FmCateList>.() -> Unit,
        listBlock: RequestListenerBuilder<FmList>.() -> Unit
    ) = coroutineScope {
        // The two requests run concurrently, with no ordering between their callbacks. An
        // exception escaping one cancels the other and is rethrown from `getAllCsList`.
        getAllCsListRequest(RequestListenerBuilder<FmCateList>().apply {
            mAsync = { ApiService.get().getFmCate(2) }
        }.apply(block))
        getAllCsListRequestList(RequestListenerBuilder<FmList>().apply {
            mAsync = { ApiService.get().getFmCateList(2) }
        }.apply(listBlock))
    }

}
