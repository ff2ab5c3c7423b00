// Stand-in for the Aliyun number-auth SDK's AuthContext: one auth request; its answer is handled once.
package com.mobile.auth.gatewayauth;

public class AuthContext {
    private boolean handled;

    public synchronized boolean shouldHandle() {
        if (handled) {
            return false;
        }
        handled = true;
        return true;
    }
}
