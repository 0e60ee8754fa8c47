package com.brarono.green.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Makes the status bar translucent on KitKat (API 19) and above. On older versions nothing
 * happens.
 */
public class StatusBarUtil {

    /**
     * 透明状态栏
     */
    public static void initStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
