/*
 * Sends http and https links to the in-app web page route "/base/h5" through ARouter. handle
 * forwards the raw URL with no title; other callers reach handleHttp through the shared instance
 * so they can pass a title.
 */
package com.soldedor.scheme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class HttpScheme extends Scheme {

    @Override
    public String getScheme() {
        return "http";
    }

    @Override
    public String getHost() {
        return null;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public boolean isMatch(Uri uri) {
        final String scheme = uri.getScheme();
        // This is a prefix test, so "https" matches as well; a scheme-less URI gives null and is
        // rejected.
        return scheme != null && scheme.startsWith(getScheme());
    }

    @Override
    public void handle(Context context, Uri uri) {
        handleHttp(context, uri.toString(), null);
    }

    public static HttpScheme httpScheme;

    /**
     * Creates the instance on the first call, then keeps returning the object stored in the public
     * static field.
     */
    public static HttpScheme getInstance() {
        if (httpScheme == null) {
            httpScheme = new HttpScheme();
        }
        return httpScheme;
    }

    public void handleHttp(Context context, String url, String title) {
        // showTitle is true only for a non-empty title, so handle, which passes null, always opens
        // the page with showTitle false.
        ARouter.getInstance().build("/base/h5")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("showTitle", !TextUtils.isEmpty(title))
            .navigation();
    }
}
