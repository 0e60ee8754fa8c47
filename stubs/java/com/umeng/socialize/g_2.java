/* Stand-in for the Umeng share SDK's sign-in listener (shrunk name g_2; a sign-in service that can't be had here): hears a sign-in's data, its error or its cancel. */
package com.umeng.socialize;

import com.umeng.socialize.b.c_2;

import java.util.Map;

public interface g_2 {
    void a(c_2 platform, int action, Map<String, String> data);

    void a(c_2 platform, int action, Throwable t);

    void a(c_2 platform, int action);
}
