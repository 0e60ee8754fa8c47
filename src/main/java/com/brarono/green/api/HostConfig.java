/*
 * Resolves the server base URL from a saved environment name. getHost reads that name from
 * preferences, and setHost maps it to a string resource and stores the address in a static field.
 */
package com.brarono.green.api;

import android.content.Context;
import android.text.TextUtils;

import com.brarono.green.R;
import com.brarono.green.util.PreferenceUtils;

/**
 * 服务器环境：dev / test / stage / product，各环境地址在 res/values/hosts.xml
 */
public class HostConfig {

    /**
     * Set by getHost and read by setHost, so getHost has to run before setHost is called on its
     * own.
     */
    private static Context appContext;
    private static String host;

    /**
     * 读取保存的环境（PreferenceUtils 的 "product"，默认 product），返回其地址
     */
    public static String getHost(Context context) {
        appContext = context.getApplicationContext();
        String env = PreferenceUtils.getString(appContext, "product");
        setHost(TextUtils.isEmpty(env) ? "product" : env);
        return host;
    }

    public static void setHost(String env) {
        int hostRes;
        if ("dev".equals(env)) {
            hostRes = R.string.host_dev;
        } else if ("test".equals(env)) {
            hostRes = R.string.host_test;
        } else if ("stage".equals(env)) {
            hostRes = R.string.host_stage;
        } else {
            // Any other name, including an unknown one, falls back to the product address.
            hostRes = R.string.host_product;
        }
        host = appContext.getString(hostRes);
    }
}
