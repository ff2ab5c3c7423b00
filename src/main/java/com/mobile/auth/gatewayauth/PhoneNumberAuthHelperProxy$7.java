/*
 * Runnable that, when run, starts the proxy's auth flow with an empty result code, an empty
 * message and a carrier result built from two empty strings. The key, listener, code processor,
 * monitorStruct and tag it captured are passed along with them. It then writes an empty error line
 * through the proxy's logger, and any Throwable goes to ExceptionProcessor.processException.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.AuthUtils;

class PhoneNumberAuthHelperProxy$7 implements Runnable {
    final MonitorStruct monitorStruct;
    final TokenResultListener tokenResultListener;
    final String key;
    final ResultCodeProcessor resultCodeProcessor;
    final PhoneNumberAuthHelperProxy proxy;
    final String tag;

   PhoneNumberAuthHelperProxy$7(PhoneNumberAuthHelperProxy phoneNumberAuthHelperProxy, String key, TokenResultListener tokenResultListener, ResultCodeProcessor resultCodeProcessor, MonitorStruct monitorStruct, String tag) {
        this.proxy = phoneNumberAuthHelperProxy;
        this.key=key;
        this.tokenResultListener=tokenResultListener;
        this.resultCodeProcessor=resultCodeProcessor;
        this.monitorStruct=monitorStruct;
        this.tag = tag;
    }

    @Override
    public void run() {
       try{
           // Unlike PhoneNumberAuthHelperProxy$8, which gives startAuthFlow a failure's own code
           // and message, nothing passed here comes from a result.
           PhoneNumberAuthHelperProxy.startAuthFlow(this.proxy,"", "", AuthUtils.buildCarrierResult("", ""), key, tokenResultListener, resultCodeProcessor, monitorStruct, tag);
           // Reached only if startAuthFlow returns without throwing.
           PhoneNumberAuthHelperProxy.getLogger(this.proxy).e("");
       }catch (Throwable e) {
           try {
               ExceptionProcessor.processException(e);
           } catch (Throwable ex) {
               ExceptionProcessor.processException(ex);
           }
       }
    }
}
