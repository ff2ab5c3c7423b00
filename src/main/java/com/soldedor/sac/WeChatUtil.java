package com.soldedor.sac;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app's WeChat API handle; regToWX creates it and registers the app id with WeChat.
 */
public class WeChatUtil {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI api;

    public static void regToWX() {
        api = WXAPIFactory.createWXAPI(SacApplication.app, APP_ID, true);
        api.registerApp(APP_ID);
    }
}
