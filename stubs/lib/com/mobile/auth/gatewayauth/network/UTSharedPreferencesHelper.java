// Stand-in for the Aliyun number-auth SDK's UTSharedPreferencesHelper: keeps the last carrier vendor in shared preferences.
package com.mobile.auth.gatewayauth.network;

import android.content.Context;

public final class UTSharedPreferencesHelper {
    private static final String PREFS = "number_auth_vendor";

    private UTSharedPreferencesHelper() {
    }

    public static void saveLastVendor(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
