/*
 * Runnable that, when flag A is set, passes the authorizer's dialog to g.b. When p is also set, it
 * marks the authorization pending and starts an AuthTimeoutWatcher thread.
 */
package com.umeng.weixin.auth;

class AuthTimeoutStarter implements Runnable {
    final WeixinAuthorizer authorizer;

    AuthTimeoutStarter(WeixinAuthorizer weixinAuthorizer) {
        this.authorizer = weixinAuthorizer;
    }

    @Override
    public void run() {
        if (com.umeng.socialize.b_2.A) {
            com.umeng.socialize.h.g.b(authorizer.getDialog());

            if (com.umeng.socialize.b_2.p) {
                // marks the authorization as pending until a result arrives
                authorizer.authPending = true;
                // The watcher runs on its own thread, so its ten-second sleep does not block the
                // thread running this task; it reaches authPending through this starter's
                // authorizer field.
                new Thread(new AuthTimeoutWatcher(this)).start();
            }
        }
    }

}
