/*
 * Stand-in for the Umeng share SDK's platform settings (shrunk name c_2; a share service that can't be
 * had here): the app id and secret of each platform set up, in a, and a(platform) for one of them.
 */
package com.umeng.socialize;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    static String weixinAppId;
    static String weixinSecret;

    public static final Map<com.umeng.socialize.b.c_2, c_3> a = new HashMap<>();

    public static void d(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
        a.put(com.umeng.socialize.b.c_2.WEIXIN, new c_3(appId, secret));
        a.put(com.umeng.socialize.b.c_2.WEIXIN_CIRCLE, new c_3(appId, secret));
        a.put(com.umeng.socialize.b.c_2.WEIXIN_FAVORITE, new c_3(appId, secret));
    }

    /** The settings of a platform, or null when it was not set up. */
    public static c_3 a(com.umeng.socialize.b.c_2 platform) {
        return a.get(platform);
    }

    /** One platform's app id and secret. */
    public static class c_3 {
        final String appId;
        final String secret;

        c_3(String appId, String secret) {
            this.appId = appId;
            this.secret = secret;
        }

        /** Whether both are set. */
        public boolean b() {
            return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secret);
        }
    }
}
