/* Stand-in for the Umeng share SDK's entry (shrunk name h_2; a share service that can't be had here): keeps the application's context. */
package com.umeng.socialize;

import android.content.Context;

public class h_2 {

    public static void a(Context appContext) {
        com.umeng.socialize.h.b_2.a(appContext.getApplicationContext());
    }
}
