package com.soldedor.sac.net

import com.rensalia.net.BaseRetrofitClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

abstract class DownLoadServiceObject<T> {
    private val RELEASE_ADDRESS = "https://api.service.example/"

    /**
     * Subclasses may override this to use another host. The system property sac.api.base (e.g.
     * "http://127.0.0.1:8080/") points the client at another server; the release address is the
     * default.
     */
    open val baseUrl: String
        get() = System.getProperty("sac.api.base") ?: RELEASE_ADDRESS

    private val DEBUG_ADDRESS = "https://dev.service.example/"

    private fun getRetrofitClient(progressListener: ProgressListener): BaseRetrofitClient {
        return object : BaseRetrofitClient() {
            override fun handleBuilder(builder: OkHttpClient.Builder) {
                builder.addInterceptor(SignInterceptor())
                builder.addInterceptor(RespHeaderInterceptor())
                // Wraps the response body so download progress is reported to the listener
                builder.addNetworkInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        val response = chain.proceed(request)
                        // Added as a network interceptor, so the application interceptors above
                        // receive the already wrapped progress body.
                        return response.newBuilder()
                            .body(ProgressResponseBody(response.body!!, progressListener))
                            .build()
                    }
                })
            }
        }
    }

    abstract fun getServiceClass(): Class<T>

    /**
     * Builds a new client on every call, so each returned service reports to its own listener.
     */
    open fun get(progressListener: ProgressListener): T {
        return getRetrofitClient(progressListener).getService(getServiceClass(), baseUrl)
    }
}
