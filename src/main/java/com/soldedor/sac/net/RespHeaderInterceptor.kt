package com.soldedor.sac.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sits after SignInterceptor on every client; the response passes through as the server sent it.
 */
class RespHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
