package com.soldedor.gzk.danmu;

import android.content.Context;

/**
 * Holds the application context the danmaku client works with.
 */
public class RetrofitHelper2 {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
