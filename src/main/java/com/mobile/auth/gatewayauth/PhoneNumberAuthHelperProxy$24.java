/*
 * Callback for a request that fetches the login phone number. On success it records the number on
 * monitorStruct, caches it in the proxy, sets the auth SDK code converted from "8000" and passes
 * the LoginPhoneInfo to the wrapped requestCallback. It then saves the vendorKey, with a
 * timestamp, as encrypted JSON in shared preferences. On failure it marks monitorStruct, logs the
 * error detail and passes the AuthResult on to requestCallback.onError. Both paths run only while
 * authContext.shouldHandle() returns true, and the proxy's config and store supply the context,
 * key parts and cache key.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.AuthResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.network.UTSharedPreferencesHelper;
import com.nirvana.tools.core.CryptUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneNumberAuthHelperProxy$24 implements RequestCallback {
    final PhoneNumberAuthHelperProxy proxy;
    final MonitorStruct monitorStruct;
    final ResultCodeProcessor resultCodeProcessor;
    final RequestCallback requestCallback;
    final AuthContext authContext;
    final String vendorKey;

    PhoneNumberAuthHelperProxy$24( PhoneNumberAuthHelperProxy phoneNumberAuthHelperProxy,  AuthContext authContext,  MonitorStruct monitorStruct, ResultCodeProcessor resultCodeProcessor, RequestCallback requestCallback, String vendorKey) {
        this.proxy = phoneNumberAuthHelperProxy;
        this.authContext=authContext;
        this.monitorStruct=monitorStruct;
        this.resultCodeProcessor=resultCodeProcessor;
        this.requestCallback=requestCallback;
        this.vendorKey=vendorKey;
    }

    @Override
    public void onError(Object result) {
        try{
            // A result that is not an AuthResult fails the cast, and the catch below reports the
            // exception instead of notifying requestCallback.
            handleAuthFailure((AuthResult) result);
        }catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ex) {
                ExceptionProcessor.processException(ex);
            }
        }

    }

    @Override
    public void onSuccess(Object result) {
        try{
            handleAuthSuccess((AuthResult) result);
        }catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ex) {
                ExceptionProcessor.processException(ex);
            }
        }
    }

    public void handleAuthSuccess(AuthResult result) {
        try{
            if (authContext.shouldHandle()) {
                monitorStruct.setCache(String.valueOf(result.isFromCache()));
                // If getLoginPhoneInfo() returns null, the next line throws; the outer catch takes
                // the exception and requestCallback is never called.
                LoginPhoneInfo phoneInfo = result.getLoginPhoneInfo();
                monitorStruct.setPhoneNumber(phoneInfo.getPhoneNumber());
                this.proxy.cachePhoneNumber(phoneInfo.getPhoneNumber());
                // The value stored is whatever resultCodeProcessor converts "8000" into, not
                // necessarily the literal.
                monitorStruct.setAuthSdkCode(resultCodeProcessor.convertCode("8000"));
                // requestCallback hears of success before the vendor record is written, so a
                // failure while saving cannot hold back the success report.
                requestCallback.onSuccess(phoneInfo);
                JSONObject vendorJson = new JSONObject();
                try {
                    // The record has two fields, cacheVendorKey and timeStamp, the second being
                    // the current time in milliseconds.
                    vendorJson.put("cacheVendorKey", vendorKey);
                    vendorJson.put("timeStamp", System.currentTimeMillis());
                    // The encryption key is the config's key prefix joined with its suffix, and
                    // Base64 output lets the result be stored as text.
                    String encrypted = CryptUtil.encryptBy3DesAndBase64(vendorJson.toString(), PhoneNumberAuthHelperProxy.getConfig(this.proxy).getKeyPrefix() + PhoneNumberAuthHelperProxy.getConfig(this.proxy).getKeySuffix());
                    // The record is saved under the store's cache key, using the config's context.
                    UTSharedPreferencesHelper.saveLastVendor(PhoneNumberAuthHelperProxy.getConfig(this.proxy).getContext(), PhoneNumberAuthHelperProxy.getStore(this.proxy).getCacheKey(), encrypted);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ex) {
                ExceptionProcessor.processException(ex);
            }
        }
    }

    public void handleAuthFailure(AuthResult result) {
        try{
            if (authContext.shouldHandle()) {
                // A failure is always recorded as not from cache, whatever the result holds.
                monitorStruct.setCache("false");
                monitorStruct.setCarrierFailedResultData(result.getResultData());
                PhoneNumberAuthHelperProxy.getLogger(this.proxy).e("justGetLoginPhone failed!", result.getErrorDetail());
                // onError receives the AuthResult itself, while onSuccess received a
                // LoginPhoneInfo, so the wrapped callback gets a different type on each path.
                requestCallback.onError(result);
            }
        }catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ex) {
                ExceptionProcessor.processException(ex);
            }
        }
    }
}
