/*
 * Runnable that, when run, calls a on the authorizer's authListener with the WEIXIN constant, code
 * 0 and the map captured at construction.
 */
package com.umeng.weixin.auth;

import java.util.Map;

class AuthSuccessTask implements Runnable {

    final WeixinAuthorizer authorizer;
    final Map params;

    AuthSuccessTask(WeixinAuthorizer weixinAuthorizer, Map params) {
        this.authorizer = weixinAuthorizer;
        this.params = params;
    }

    @Override
    public void run() {
        authorizer.authListener.a(com.umeng.socialize.b.c_2.WEIXIN, 0, params);
    }

}
