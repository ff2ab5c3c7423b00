// Stand-in for the Polyv SDK's PolyvSDKClient: keeps the settings the app gives it; initSetting marks the SDK as set up.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private static Context applicationContext;

    private boolean httpDnsEnabled;
    private String configString;
    private String aesKey;
    private String iv;
    private File downloadDir;
    private String viewerId;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public void enableHttpDns(boolean enable) {
        httpDnsEnabled = enable;
    }

    /**
     * Only stores the strings, unlike the SDK, which decrypts the config with the key and iv to
     * set up the account.
     */
    public void settingsWithConfigString(String config, String aesKey, String iv) {
        this.configString = config;
        this.aesKey = aesKey;
        this.iv = iv;
    }

    public void initSetting(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public void setDownloadDir(File dir) {
        downloadDir = dir;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }
}
