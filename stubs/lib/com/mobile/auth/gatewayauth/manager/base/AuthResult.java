// Stand-in for the Aliyun number-auth SDK's AuthResult: what a carrier request gave back.
package com.mobile.auth.gatewayauth.manager.base;

import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

/**
 * Holds the seven values given to its constructor and returns them as they are; nothing is parsed
 * or checked, so any of them may be null.
 */
public class AuthResult {
    private final String resultCode;
    private final String resultMessage;
    private final String resultData;
    private final String carrierResult;
    private final String errorDetail;
    private final boolean fromCache;
    private final LoginPhoneInfo loginPhoneInfo;

    public AuthResult(String resultCode, String resultMessage, String resultData, String carrierResult,
                      String errorDetail, boolean fromCache, LoginPhoneInfo loginPhoneInfo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.resultData = resultData;
        this.carrierResult = carrierResult;
        this.errorDetail = errorDetail;
        this.fromCache = fromCache;
        this.loginPhoneInfo = loginPhoneInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getResultData() {
        return resultData;
    }

    public String getCarrierResult() {
        return carrierResult;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public LoginPhoneInfo getLoginPhoneInfo() {
        return loginPhoneInfo;
    }
}
