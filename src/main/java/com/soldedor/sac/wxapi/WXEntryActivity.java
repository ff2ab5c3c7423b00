/*
 * Receives incoming requests from WeChat. For a type 4 request that is a ShowMessageFromWX.Req, it
 * logs the carried messageExt and routes it as scheme_url. It goes to the main screen when the
 * main activity already exists, otherwise to the splash screen, and then the activity closes
 * itself.
 */
package com.soldedor.sac.wxapi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.SacApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        if (baseReq.getType() == 4 && (baseReq instanceof ShowMessageFromWX.Req)) {
            String messageExt = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            AppExtensionKt.log("WXEntryActivity :" + messageExt);
            if (SacApplication.instance.isMainActivityExist()) {
                ARouter.getInstance().build("/app/main").withString("scheme_url", messageExt).navigation();
            } else {
                ARouter.getInstance().build("/app/splash").withString("scheme_url", messageExt).navigation();
            }
            finish();
        }
    }
}
