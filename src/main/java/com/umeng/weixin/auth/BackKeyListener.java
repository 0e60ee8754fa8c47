/*
 * Dialog key listener that, on a non-repeated back-key event, passes the shared field n to g.a and
 * then lets the event continue.
 */
package com.umeng.weixin.auth;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final WeixinAuthorizer authorizer;

    BackKeyListener(WeixinAuthorizer weixinAuthorizer) {
        this.authorizer = weixinAuthorizer;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode,
            KeyEvent keyEvent) {

        // A repeat count of zero excludes the auto-repeated events produced while the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                keyEvent.getRepeatCount() == 0) {

            com.umeng.socialize.h.g.a(com.umeng.socialize.b_2.n);

        }
        // Returning false leaves the event unconsumed, so the dialog still applies its own
        // back-key handling.
        return false;
    }

}
