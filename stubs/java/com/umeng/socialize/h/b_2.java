/* Stand-in for the Umeng share SDK's context holder (shrunk name h.b_2; a share service that can't be had here): the application's context once the SDK is set up. */
package com.umeng.socialize.h;

import android.content.Context;

public class b_2 {

    private static Context context;

    public static Context a() {
        return context;
    }

    public static void a(Context appContext) {
        context = appContext;
    }
}
