/* Stand-in for the Umeng share SDK's platform settings (shrunk name c_2; a share service that can't be had here): keeps the WeChat app id and secret. */
package com.umeng.socialize;

public class c_2 {

    static String weixinAppId;
    static String weixinSecret;

    public static void d(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }
}
