/*
 * Performs one-time startup of the PolyvSDKClient video SDK and of a live-streaming service found
 * through ARouter. It is guarded by a check that the SDK already holds an application context and
 * by the user's privacy-policy consent. Steps run in a fixed order: client setup first, then the
 * live service.
 */
package com.soldedor.sac.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.soldedor.sac.SacApplication;
import com.soldedor.sac.router.TorlevoLiveService;

import java.io.File;

public class TorlevoInitHelper {

    /**
     * A non-null SDK application context is taken to mean initSetting already ran.
     */
    public static boolean isInit() {
        return PolyvSDKClient.getApplicationContext() != null;
    }

    public static void init() {
        if(isInit()) {
            return;
        }
        if(!Utils.isAgreePrivacyPolicy()) {
            return;
        }
        initTorlevoCilent();
        initTorlevoLiveClient();
        initTorlevoDownload();
    }

    private static void initTorlevoCilent() {
        // 在初始化PolyvSDKClient后就可以使用保利威视SDK功能了
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.enableHttpDns(true);
        client.settingsWithConfigString("YOUR_TORLEVO_CONFIG_STRING","YOUR_TORLEVO_AES_KEY","YOUR_TORLEVO_IV");

        //初始化PolyvSDKClient
        client.initSetting(SacApplication.app);

        //设置下载的保存目录
        client.setDownloadDir(new File(SacApplication.app.getCacheDir(), "download"));

        //设置观看者ID
        client.setViewerId(Utils.getUserId() + "");
    }

    private static void initTorlevoLiveClient() {
        // Returns quietly when no service is found at "/live/service", so startup continues
        // without the live module.
        TorlevoLiveService service = (TorlevoLiveService) ARouter.getInstance().build("/live/service").navigation();
        if(service == null) {
            return;
        }
        service.init();
    }

    private static void initTorlevoDownload() {
    }

}
