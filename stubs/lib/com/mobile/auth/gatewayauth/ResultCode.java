// Stand-in for the Aliyun number-auth SDK's ResultCode: the answer codes the app compares with.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600008";
    public static final String MSG_ERROR_ENV_CHECK_FAIL = "one-key login is not available here";

    private ResultCode() {
    }
}
