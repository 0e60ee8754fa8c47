/*
 * Runnable that builds a c_2 object from the authorizer's context, adds the target "wxsession"
 * plus the unionid, tokens and expiry from the map, and passes it to e.a.
 */
package com.umeng.weixin.auth;

import java.util.Map;

class UserInfoReporter implements Runnable {

    final WeixinAuthorizer authorizer;
    final Map userInfo;

    UserInfoReporter(WeixinAuthorizer weixinAuthorizer, Map userInfo) {
        this.authorizer = weixinAuthorizer;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        // Without a context, nothing is built or sent.
        if (authorizer.getContext() != null) {
            com.umeng.socialize.f.c_2 commData = new com.umeng.socialize.f.c_2(authorizer.getContext());
            commData.a("to", "wxsession");
            // Each value is cast to String, so a non-String entry makes the cast throw
            // ClassCastException and a missing key passes null; unionid is sent under the key
            // "usid".
            commData.a("usid", (String) userInfo.get("unionid"));
            commData.a("access_token", (String) userInfo.get("access_token"));
            commData.a("refresh_token", (String) userInfo.get("refresh_token"));
            commData.a("expires_in", (String) userInfo.get("expires_in"));
            com.umeng.socialize.f.e.a(commData);
        }
    }
}
