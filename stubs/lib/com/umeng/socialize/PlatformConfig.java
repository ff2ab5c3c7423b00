// Stand-in for Umeng share's PlatformConfig: keeps the WeChat and QQ app keys the app registers.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String qqId;
    private static String qqKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }
}
