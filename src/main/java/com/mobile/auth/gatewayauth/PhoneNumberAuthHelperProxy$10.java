/*
 * Callback that receives the outcome of an auth request and forwards it into
 * PhoneNumberAuthHelperProxy. A success goes to completeAuthWithCache and a failure goes to
 * processAuthFailure. The constructor captures the proxy, the request's AuthContext,
 * MonitorStruct, key, ResultCodeProcessor, TokenResultListener and tag, so both paths pass the
 * same values on. onSuccess and onError cast the raw result to AuthResult and delegate to the
 * handle methods, which act only while authContext.shouldHandle() returns true. Each layer catches
 * any Throwable and hands it to ExceptionProcessor.processException.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.AuthResult;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperProxy$10 implements RequestCallback{
    final PhoneNumberAuthHelperProxy proxy;
    final MonitorStruct monitorStruct;
    final String key;
    final TokenResultListener tokenResultListener;
    final String tag;
    final ResultCodeProcessor resultCodeProcessor;
    final AuthContext authContext;
    PhoneNumberAuthHelperProxy$10(PhoneNumberAuthHelperProxy phoneNumberAuthHelperProxy,  AuthContext authContext,MonitorStruct monitorStruct, String key,  ResultCodeProcessor resultCodeProcessor,  TokenResultListener tokenResultListener,  String tag) {
        this.proxy = phoneNumberAuthHelperProxy;
        this.authContext=authContext;
        this.monitorStruct=monitorStruct;
        this.key = key;
        this.resultCodeProcessor=resultCodeProcessor;
        this.tokenResultListener=tokenResultListener;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Object result) {
        //noinspection TryWithIdenticalCatches
        try {
            // A result that is not an AuthResult fails the cast with ClassCastException, and the
            // catch below sends that exception to processException instead.
            handleAuthSuccess((AuthResult) result);
        }catch (Throwable e) {
            // If processException itself throws, that second Throwable is given to
            // processException once more.
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ex) {
                ExceptionProcessor.processException(ex);
            }
        }
    }

    public void handleAuthSuccess(AuthResult result) {
        try{
            // When shouldHandle() returns false, the result is dropped and neither monitorStruct
            // nor the proxy is touched.
            if (authContext.shouldHandle()) {
                // Records whether the result came from cache as the text "true" or "false" before
                // monitorStruct is passed on.
                monitorStruct.setCache(String.valueOf(result.isFromCache()));
                // Passes true, the key, the code processor, monitorStruct and the result data;
                // this order differs from completeAuth in PhoneNumberAuthHelperProxy$8.
                PhoneNumberAuthHelperProxy.completeAuthWithCache(this.proxy,true, this.key, resultCodeProcessor, monitorStruct, result.getResultData(), tokenResultListener, tag);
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
    public void onError(Object result) {
        try{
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
            if (authContext.shouldHandle()) {
                // A failure is always recorded as not from cache, whatever the result holds, and
                // the carrier's raw result data is kept on monitorStruct.
                monitorStruct.setCache("false");
                monitorStruct.setCarrierFailedResultData(result.getResultData());
                // The failure's code, message and carrier result go to processAuthFailure together
                // with the captured request context.
                PhoneNumberAuthHelperProxy.processAuthFailure(this.proxy,result.getResultCode(), result.getResultMessage(), result.getCarrierResult(), key, tokenResultListener, resultCodeProcessor, monitorStruct, tag);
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
