package com.soldedor.scheme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.soldedor.sac.SacApplication;
import com.soldedor.sac.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatScheme extends Scheme {

    /**
     * The app id creates the SDK instance; the corp id and service URL fill the chat request.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_CORPID = "YOUR_WECHAT_CORP_ID";
    private static final String WECHAT_SERVICE_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
    // Minimum WeChat support API level able to open a customer service chat
    private static final int CUSTOMER_SERVICE_SUPPORTED_SDK_INT = 671090490;

    @Override
    public String getScheme() {
        return "weixin";
    }

    @Override
    public String getHost() {
        return "wap";
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public boolean isMatch(Uri uri) {
        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        return TextUtils.equals(scheme, getScheme()) && TextUtils.equals(host, getHost())    ;
    }

    @Override
    public void handle(Context context, Uri uri) {
        String path = uri.getPath();
        if(TextUtils.isEmpty(path)){
            return;
        }
        // replaceFirst takes a regex, but "/" has no special meaning in one, so "/corpkf" becomes
        // "corpkf"; "/corpkf/x" becomes "corpkf/x" and is ignored.
        path =path.replaceFirst("/","");
        if(path.equals("corpkf")){
            // A new SDK instance is created on each call, using the application context rather
            // than the caller's context.
            IWXAPI iwxapi= WXAPIFactory.createWXAPI(SacApplication.app, WECHAT_APP_ID);
            int supportApi= iwxapi.getWXAppSupportAPI();
            // The chat request is sent only when the reported level is at least the constant; a
            // lower value shows a toast instead.
            if(supportApi>= CUSTOMER_SERVICE_SUPPORTED_SDK_INT){
                WXOpenCustomerServiceChat.Req req=new WXOpenCustomerServiceChat.Req();
                req.corpId =WECHAT_CORPID;
                req.url = WECHAT_SERVICE_URL ;
                iwxapi.sendReq(req);
            }else{
                Utils.toast("当前版本不支持拉起客服会话!");
            }
        }
    }

}
