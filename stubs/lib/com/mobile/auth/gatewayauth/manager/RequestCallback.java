// Stand-in for the Aliyun number-auth SDK's RequestCallback: the answer of one carrier request.
package com.mobile.auth.gatewayauth.manager;

public interface RequestCallback {
    void onSuccess(Object result);

    void onError(Object result);
}
