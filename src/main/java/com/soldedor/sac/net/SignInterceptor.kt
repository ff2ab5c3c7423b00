package com.soldedor.sac.net

import com.soldedor.sac.utils.Utils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts what the app has stored about the session and the install on every request: the login
 * token (empty when logged out), the device id, the app version and the channel.
 */
class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("token", Utils.getAuthToken())
            .header("device", Utils.getDeviceToken())
            .header("version", Utils.getVersionName())
            .header("channel", Utils.getChannel())
            .build()
        return chain.proceed(request)
    }
}
