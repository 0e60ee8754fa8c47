/*
 * Runnable that calls the listener's a with the authorizer's platform, code 0 and a Throwable
 * whose message comes from e.NotInstall.a().
 */
package com.umeng.weixin.auth;

import com.umeng.socialize.g_2;

class NotInstalledTask implements Runnable {

    final WeixinAuthorizer authorizer;
    final g_2 listener;

    NotInstalledTask(WeixinAuthorizer weixinAuthorizer, g_2 listener) {
        this.authorizer = weixinAuthorizer;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(authorizer.platform, 0, new Throwable(com.umeng.socialize.b.e.NotInstall.a()));
    }
}
