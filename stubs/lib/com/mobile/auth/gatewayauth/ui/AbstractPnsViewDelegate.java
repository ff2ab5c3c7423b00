// Stand-in for the Aliyun number-auth SDK's AbstractPnsViewDelegate: told when a custom view over the login page is made.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
