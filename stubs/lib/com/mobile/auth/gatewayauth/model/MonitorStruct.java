// Stand-in for the Aliyun number-auth SDK's MonitorStruct: the facts recorded about one auth request.
package com.mobile.auth.gatewayauth.model;

public class MonitorStruct {
    private String cache;
    private String carrierFailedResultData;
    private String phoneNumber;
    private String authSdkCode;

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setCarrierFailedResultData(String data) {
        this.carrierFailedResultData = data;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAuthSdkCode(String code) {
        this.authSdkCode = code;
    }
}
