/*
 * Sleeps ten seconds on its own thread, then, if the authorizer reached through its starter still
 * has authPending set, passes a warning string to d_2.b.
 */
package com.umeng.weixin.auth;

class AuthTimeoutWatcher implements Runnable {

    final AuthTimeoutStarter parent;

    AuthTimeoutWatcher(AuthTimeoutStarter authTimeoutStarter) {
        this.parent = authTimeoutStarter;
    }

    @Override
    public void run() {
        try {
            // warns if the authorization is still pending after 10 seconds
            Thread.sleep(10000L);
            if (parent.authorizer.authPending) {
                com.umeng.socialize.h.d_2.b(com.umeng.socialize.b_2.w + "微信授权长时间未返回，如果网络正常" +
                        "，请去微信后端核对签名");
            }
        } catch (InterruptedException e) {
            // An interrupted sleep skips the pending check, so no warning is issued.
            e.printStackTrace();
        }
    }

}
