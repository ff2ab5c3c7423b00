// Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelperProxy: the hooks its request callbacks call; failures go to the token listener, successes hand on the token.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Every failure path, startAuthFlow included, ends in processAuthFailure, which maps the code
 * through the processor (or takes the env-check-fail code when there is none), records it on the
 * monitor and sends TokenRet JSON to the listener; completeAuth ignores its success flag and
 * reports success with the token.
 */
public class PhoneNumberAuthHelperProxy {
    private final Config config;
    private final Store store = new Store();
    private final Logger logger = new Logger();
    private String cachedPhoneNumber;

    public PhoneNumberAuthHelperProxy(Context context) {
        config = new Config(context.getApplicationContext());
    }

    void cachePhoneNumber(String phoneNumber) {
        cachedPhoneNumber = phoneNumber;
    }

    static Logger getLogger(PhoneNumberAuthHelperProxy proxy) {
        return proxy.logger;
    }

    static Config getConfig(PhoneNumberAuthHelperProxy proxy) {
        return proxy.config;
    }

    static Store getStore(PhoneNumberAuthHelperProxy proxy) {
        return proxy.store;
    }

    /** Retries the request through the next step; with no carrier here that step fails as well. */
    static void startAuthFlow(PhoneNumberAuthHelperProxy proxy, String code, String msg, String carrierResult, String key,
                              TokenResultListener listener, ResultCodeProcessor processor, MonitorStruct monitor, String tag) {
        processAuthFailure(proxy, code, msg, carrierResult, key, listener, processor, monitor, tag);
    }

    static void processAuthFailure(PhoneNumberAuthHelperProxy proxy, String code, String msg, String carrierResult, String key,
                                   TokenResultListener listener, ResultCodeProcessor processor, MonitorStruct monitor, String tag) {
        String sdkCode = processor == null ? ResultCode.CODE_ERROR_ENV_CHECK_FAIL : processor.convertCode(code);
        if (monitor != null) {
            monitor.setAuthSdkCode(sdkCode);
        }
        if (listener != null) {
            listener.onTokenFailed(new TokenRet(sdkCode, msg, null).toJsonString());
        }
    }

    static void completeAuth(PhoneNumberAuthHelperProxy proxy, boolean success, String key, TokenResultListener listener,
                             ResultCodeProcessor processor, String token, MonitorStruct monitor, String tag) {
        if (listener != null) {
            listener.onTokenSuccess(new TokenRet(ResultCode.CODE_SUCCESS, "", token).toJsonString());
        }
    }

    static void completeAuthWithCache(PhoneNumberAuthHelperProxy proxy, boolean success, String key, ResultCodeProcessor processor,
                                      MonitorStruct monitor, String token, TokenResultListener listener, String tag) {
        completeAuth(proxy, success, key, listener, processor, token, monitor, tag);
    }

    static class Logger {
        void e(String... parts) {
            Log.e("PhoneNumberAuth", String.join(" ", parts));
        }
    }

    static class Config {
        private final Context context;

        Config(Context context) {
            this.context = context;
        }

        Context getContext() {
            return context;
        }

        String getKeyPrefix() {
            return "number-auth-";
        }

        String getKeySuffix() {
            return "vendor-cache";
        }
    }

    static class Store {
        String getCacheKey() {
            return "last_vendor";
        }
    }
}
