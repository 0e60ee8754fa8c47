/*
 * Runnable that calls the listener's a with WEIXIN, code 1 and a null map.
 */
package com.umeng.weixin.auth;

import com.umeng.socialize.g_2;

import java.util.Map;

class WeixinAuthCancelTask implements Runnable {

    final WeixinAuthorizer authorizer;
    final g_2 listener;

    WeixinAuthCancelTask(WeixinAuthorizer weixinAuthorizer, g_2 listener) {
        this.authorizer = weixinAuthorizer;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The cast gives the null argument the Map type, which selects the overload of a that
        // takes a Map.
        listener.a(com.umeng.socialize.b.c_2.WEIXIN, 1, (Map) null);
    }
}
