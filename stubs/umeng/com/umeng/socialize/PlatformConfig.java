// Stand-in for com.umeng.socialize.PlatformConfig (Umeng share SDK, not served here): keeps the WeChat
// app id and secret the app registers at start.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinSecret;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }
}
