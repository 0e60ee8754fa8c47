/*
 * Runnable holding a listener and a map; when run, it calls the listener's a with WEIXIN, code 2
 * and that map.
 */
package com.umeng.weixin.auth;

import com.umeng.socialize.g_2;

import java.util.Map;

class CircleAuthTask implements Runnable {

    final WeixinAuthorizer authorizer;
    final g_2 listener;
    final Map params;

    CircleAuthTask(WeixinAuthorizer weixinAuthorizer, g_2 listener, Map params) {
        this.authorizer = weixinAuthorizer;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(com.umeng.socialize.b.c_2.WEIXIN, 2, params);
    }
}
