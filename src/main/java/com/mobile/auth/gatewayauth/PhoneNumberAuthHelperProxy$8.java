/*
 * Callback whose failure path calls the proxy's startAuthFlow with the failure's code, message and
 * carrier result, and whose success path calls completeAuth with the result data. Captured fields
 * carry the request's context into either call. onError and onSuccess cast the raw result to
 * AuthResult and delegate to the handle methods, which act only while authContext.shouldHandle()
 * returns true. Each layer passes any Throwable to ExceptionProcessor.processException, and a
 * Throwable thrown by that call is passed to it once more.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.AuthResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperProxy$8 implements RequestCallback {
    final AuthContext authContext;
    final String key;
    final TokenResultListener tokenResultListener;
    final MonitorStruct monitorStruct;
    final ResultCodeProcessor resultCodeProcessor;
    final PhoneNumberAuthHelperProxy proxy;
    final String tag;

    PhoneNumberAuthHelperProxy$8( PhoneNumberAuthHelperProxy phoneNumberAuthHelperProxy, AuthContext authContext,MonitorStruct monitorStruct, String key,  TokenResultListener tokenResultListener, ResultCodeProcessor resultCodeProcessor,  String tag) {
        this.proxy = phoneNumberAuthHelperProxy;
        this.authContext=authContext;
        this.monitorStruct=monitorStruct;
        this.key = key;
        this.tokenResultListener=tokenResultListener;
        this.resultCodeProcessor=resultCodeProcessor;
        this.tag = tag;
    }

    @Override
    public void onError(Object result) {
        try{
            // A result that is not an AuthResult fails the cast, and the exception goes to
            // processException instead of handleAuthFailure.
            handleAuthFailure((AuthResult) result);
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
            // When shouldHandle() returns false, the failure is ignored and startAuthFlow is not
            // called.
            if (authContext.shouldHandle()) {
                // A failure is always recorded as not from cache, and the carrier's raw result
                // data is kept on monitorStruct.
                monitorStruct.setCache("false");
                monitorStruct.setCarrierFailedResultData(result.getResultData());
                // This callback sends a failure to startAuthFlow, whereas
                // PhoneNumberAuthHelperProxy$10 sends it to processAuthFailure.
                PhoneNumberAuthHelperProxy.startAuthFlow(this.proxy,result.getResultCode(),
                        result.getResultMessage(), result.getCarrierResult(), key, tokenResultListener, resultCodeProcessor, monitorStruct, tag);
            }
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
                // Records whether the result came from cache as the text "true" or "false".
                monitorStruct.setCache( String.valueOf(result.isFromCache()));
                // Here the listener and code processor come before the result data, an order that
                // differs from completeAuthWithCache.
                PhoneNumberAuthHelperProxy.completeAuth(proxy,true, key, tokenResultListener, resultCodeProcessor, result.getResultData(), monitorStruct, tag);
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
