/*
 * Stand-in for Baidu's map SDK initializer (a map service that can't be had here): it keeps the
 * application context for the other Baidu stand-ins.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
