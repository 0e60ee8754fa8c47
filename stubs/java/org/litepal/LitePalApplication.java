/*
 * Stand-in for LitePal's LitePalApplication (the LitePal library is not served). It keeps the
 * application context for DataSupport, as the app's MyApplication expects of its base class.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
