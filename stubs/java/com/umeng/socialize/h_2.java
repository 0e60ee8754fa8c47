/* Stand-in for the Umeng share SDK's entry (shrunk name h_2; a share service that can't be had here). */
package com.umeng.socialize;

import android.content.Context;

public class h_2 {

    private static Context context;

    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
