/*
 * Stand-in for the Umeng share SDK's platform handler (shrunk name e.c_2; a share and sign-in service
 * that can't be had here): it is handed the context and the platform's settings, shares content,
 * and, as no platform can sign in here, answers each sign-in request with "not installed".
 */
package com.umeng.socialize.e;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.b.e;
import com.umeng.socialize.e_2;
import com.umeng.socialize.g_2;
import com.umeng.socialize.i;

public abstract class c_2 {

    protected final com.umeng.socialize.b.c_2 platform;
    protected Context context;
    protected com.umeng.socialize.c_2.c_3 config;
    protected Object extra;

    protected c_2(com.umeng.socialize.b.c_2 platform) {
        this.platform = platform;
    }

    public void a(Context context, com.umeng.socialize.c_2.c_3 config) {
        this.context = context;
        this.config = config;
    }

    public void a(Object extra) {
        this.extra = extra;
    }

    /** Shares the content and tells the listener how it went. */
    public abstract void a(e_2 content, i listener);

    public void b(int requestCode, int resultCode, Intent data) {
    }

    public void a(g_2 listener) {
        notInstalled(listener, 0);
    }

    public void b(g_2 listener) {
        notInstalled(listener, 0);
    }

    public void c(g_2 listener) {
        notInstalled(listener, 2);
    }

    public void d(g_2 listener) {
        notInstalled(listener, 2);
    }

    private void notInstalled(g_2 listener, int action) {
        listener.a(platform, action, new Throwable(e.NotInstall.a()));
    }

    /** Signed in. */
    public boolean e() {
        return false;
    }

    /** Its settings are complete. */
    public boolean f() {
        return config == null || config.b();
    }

    /** Its app is installed. */
    public boolean g() {
        return false;
    }

    public String h() {
        return "";
    }

    /** The request code of its activity results. */
    public int i() {
        return 0;
    }

    /** It can sign in. */
    public boolean j() {
        return false;
    }
}
