/* Stand-in for the Umeng SDK's logger (shrunk name h.d_2; a share service that can't be had here): writes to Android's log. */
package com.umeng.socialize.h;

import android.util.Log;

public class d_2 {

    private static final String TAG = "umengsocial";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void f(String msg) {
        Log.e(TAG, msg);
    }
}
