/*
 * Fetches a SchemeConfig from the config endpoint and hands the outcome to one of three caller
 * callbacks. requestAppPath first registers the callbacks on a RequestListenerBuilder. It then
 * launches a main-dispatcher coroutine that runs the request through the repository, invokes the
 * listener action matching the response subtype, and finally runs the completion action.
 */
package com.soldedor.scheme

import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.app
import com.soldedor.sac.net.ApiServiceObject
import com.soldedor.sac.net.getRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.http.GET

internal interface ApiService {

    /**
     * Declared suspend so the builder's async block can call it inside the coroutine launched
     * below.
     */
    @GET("/bank/sys/path/config")
    suspend fun appPath(): ApiResponse<SchemeConfig>

    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass(): Class<ApiService> {
            return ApiService::class.java
        }

        fun requestAppPath(
            callback: (response: SchemeConfig) -> Unit,
            failCallback: (code: String, msg: String) -> Unit,
            exceptionCallback: (e: Throwable) -> Unit
        ) {
            app
            // The builder only stores these lambdas here; nothing runs until the coroutine below
            // reads them back.
            val listener = RequestListenerBuilder<SchemeConfig>().apply {
                async { get().appPath() }
                success { callback(it) }
                fail { code, msg -> failCallback(code, msg) }
                exception { e -> exceptionCallback(e) }
            }
            listener.mStartListenerAction?.invoke()
            // GlobalScope ties the request to no screen's lifecycle, while Dispatchers.Main makes
            // the callbacks run on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                val response = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }
                when (response) {
                    is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
                    is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
                    is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
                    is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
                }
                // Runs after whichever branch matched, failure and error included.
                listener.mCompleteListenerAction?.invoke()
            }
        }
    }
}
