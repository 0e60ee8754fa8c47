/* Stand-in for the maker's commonlib LogUtil (the library is not served): writes to Android's log. */
package com.teyou.commonlib.util;

import android.util.Log;

public class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
