/*
 * Dismiss listener that clears the shared static field n when the dialog closes, so
 * BackKeyListener passes null to g.a afterwards unless n is set again.
 */
package com.umeng.weixin.auth;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final WeixinAuthorizer authorizer;

    DialogDismissListener(WeixinAuthorizer weixinAuthorizer) {
        this.authorizer = weixinAuthorizer;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        if (com.umeng.socialize.b_2.n != null) {
            com.umeng.socialize.b_2.n = null;
        }

    }

}
