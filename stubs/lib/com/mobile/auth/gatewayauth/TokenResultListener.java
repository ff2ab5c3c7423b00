// Stand-in for the Aliyun number-auth SDK's TokenResultListener: receives each answer as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
