/* Stand-in for the Umeng share SDK's dialog helpers (shrunk name h.g; a sign-in service that can't be had here): b shows a dialog, a dismisses one, each only when it can. */
package com.umeng.socialize.h;

import android.app.Dialog;

public class g {

    public static void b(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void a(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
