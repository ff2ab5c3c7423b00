/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the current intent to the IWXAPI,
 * which calls onResp. onResp turns a type 5 response into an EventBusUtils message named after its
 * error code. Requests are ignored.
 */
package com.soldedor.sac.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.utils.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The api is kept in a field so onNewIntent can reuse it, which means onNewIntent relies
        // on onCreate having run first.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.api = wxApi;
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppExtensionKt.log("WXPayEntryActivity-----------" + baseResp.toString());
        if (baseResp.getType() == 5) {
            int errCode = baseResp.errCode;
            // errCode -2 sends wx_pay_cancel, -1 sends wx_pay_fail and 0 sends wx_pay_success. Any
            // other code sends nothing but still closes the activity; responses of other types
            // leave it open.
            if (errCode != -2) {
                if (errCode != -1) {
                    if (errCode == 0) {
                        EventBusUtils.Companion.sendMessage(this, "wx_pay_success", message -> null);
                    }
                } else {
                    EventBusUtils.Companion.sendMessage(this, "wx_pay_fail", message -> null);
                }
            } else {
                EventBusUtils.Companion.sendMessage(this, "wx_pay_cancel", message -> null);
            }
            finish();
        }
    }
}
