package com.soldedor.sac.net

import com.rensalia.net.BaseRetrofitClient
import okhttp3.OkHttpClient

abstract class ApiServiceObject<T> {
    private val RELEASE_ADDRESS = "https://api.service.example/"
    private val DEBUG_ADDRESS = "http://dev.service.example/"
    /**
     * Returns the release address unless a subclass overrides it or the system property
     * sac.api.base (e.g. "http://127.0.0.1:8080/") names another server.
     */
    open val baseUrl: String
        get() {
            return System.getProperty("sac.api.base") ?: RELEASE_ADDRESS
        }
    /**
     * This getter builds a new client on every access, adding the signing interceptor before the
     * response-header one.
     */
    open val retrofitClient: BaseRetrofitClient
        get() = object : BaseRetrofitClient() {
            override fun handleBuilder(builder: OkHttpClient.Builder) {
                builder.addInterceptor(SignInterceptor())
                builder.addInterceptor(RespHeaderInterceptor())
            }
        }

    open fun get(): T {
        return retrofitClient.getService(getServiceClass(), baseUrl)
    }

    abstract fun getServiceClass(): Class<T>

}
