/*
 * Stand-in for the Umeng share SDK's settings (shrunk name b_2; a share and sign-in service that can't
 * be had here): A shows the sign-in dialog, p is debug mode, n the dialog shown, w the log prefix;
 * e, f and g choose the newer Sina, WeChat and QQ handlers, q uploads a shared link first.
 */
package com.umeng.socialize;

import android.app.Dialog;

public class b_2 {
    public static boolean A = true;
    public static boolean p = false;
    public static Dialog n;
    public static String w = "";
    public static Boolean e = true;
    public static Boolean f = true;
    public static Boolean g = true;
    public static boolean q = false;
}
