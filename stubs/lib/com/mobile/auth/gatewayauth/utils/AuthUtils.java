// Stand-in for the Aliyun number-auth SDK's AuthUtils: builds a carrier result as JSON.
package com.mobile.auth.gatewayauth.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUtils {
    private AuthUtils() {
    }

    public static String buildCarrierResult(String code, String msg) {
        JSONObject o = new JSONObject();
        try {
            o.put("resultCode", code);
            o.put("resultMsg", msg);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
