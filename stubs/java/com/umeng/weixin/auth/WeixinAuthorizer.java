/*
 * Stand-in for the Umeng SDK's WeChat sign-in handler (a sign-in service that can't be had here),
 * the outer class of the first commit's com.umeng.weixin.auth pieces: WeChat is never installed
 * here, so a sign-in only reaches its listener as "not installed".
 */
package com.umeng.weixin.auth;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.b.c_2;
import com.umeng.socialize.b_2;
import com.umeng.socialize.g_2;
import com.umeng.weixin.api.WeixinAuthResponse;
import com.umeng.weixin.api.WeixinShareResponse;

public class WeixinAuthorizer {

    g_2 authListener;
    boolean authPending;
    c_2 platform = c_2.WEIXIN;
    private Context context;

    public void authorize(Context context, g_2 listener) {
        this.context = context;
        authListener = listener;
        new Handler(Looper.getMainLooper()).post(new NotInstalledTask(this, listener));
    }

    Dialog getDialog() {
        return b_2.n;
    }

    Context getContext() {
        return context;
    }

    void onAuthResponse(WeixinAuthResponse response) {
        authPending = false;
    }

    void onShareResponse(WeixinShareResponse response) {
    }
}
