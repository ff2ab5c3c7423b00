// Stand-in for the Aliyun number-auth SDK's ResultCodeProcessor: maps a carrier code to the SDK's code.
package com.mobile.auth.gatewayauth.manager.compat;

public interface ResultCodeProcessor {
    String convertCode(String code);
}
