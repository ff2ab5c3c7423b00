// Stand-in for the Aliyun number-auth SDK's ExceptionProcessor: logs an exception caught inside the SDK.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public final class ExceptionProcessor {
    private ExceptionProcessor() {
    }

    public static void processException(Throwable t) {
        Log.w("PhoneNumberAuth", t);
    }
}
