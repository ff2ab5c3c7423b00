package com.soldedor.scheme;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes an app URI through each registered interceptor in order. An interceptor may rewrite the
 * URI or return null, which stops the jump.
 */
public class AppSchemeInterceptorChain {

    private final List<AppSchemeInterceptor> mInterceptors = new ArrayList<>();

    public void addInterceptor(AppSchemeInterceptor interceptor) {
        mInterceptors.add(interceptor);
    }

    public Uri proceed(Context context, Uri uri) {
        Uri result = uri;
        for (AppSchemeInterceptor interceptor : mInterceptors) {
            if (result == null) {
                break;
            }
            result = interceptor.intercept(context, result);
        }
        return result;
    }
}
