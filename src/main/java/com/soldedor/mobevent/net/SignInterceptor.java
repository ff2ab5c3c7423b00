package com.soldedor.mobevent.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every report request with the client platform and app version. The report server's
 * signing scheme is not part of this tree, so no signature is added.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("platform", "android")
                .build();
        return chain.proceed(request);
    }
}
