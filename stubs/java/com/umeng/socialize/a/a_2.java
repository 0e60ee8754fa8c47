/* Stand-in for the Umeng share SDK's share records (shrunk name a.a_2; a share service that can't be had here): each record goes to the log. */
package com.umeng.socialize.a;

import android.content.Context;

import com.umeng.socialize.b.c_2;
import com.umeng.socialize.h.d_2;

public class a_2 {

    /** A user info request started. */
    public static void a(Context context, c_2 platform, String appId, String time) {
        d_2.b("userinfo " + platform + " " + time);
    }

    /** A share started. */
    public static void a(Context context, c_2 platform, String appId, boolean authorized, String time) {
        d_2.b("share " + platform + " " + time);
    }

    /** A share of some content started. */
    public static void a(Context context, c_2 platform, String appId, boolean authorized, String kind, String time) {
        d_2.b("share " + platform + " " + kind + " " + time);
    }

    /** What was shared. */
    public static void a(Context context, String source, String text, Object media, String title, String url) {
        d_2.b("content " + source + " " + title + " " + url);
    }

    /** How a share through a handler ended. */
    public static void a(Context context, String platform, String result, String msg, String time) {
        d_2.b("share " + platform + " " + result + " " + msg + " " + time);
    }

    /** How a share of content ended. */
    public static void b(Context context, String platform, String result, String msg, String time) {
        d_2.b("share " + platform + " " + result + " " + msg + " " + time);
    }

    /** How a user info request ended. */
    public static void c(Context context, String platform, String result, String msg, String time) {
        d_2.b("userinfo " + platform + " " + result + " " + msg + " " + time);
    }
}
