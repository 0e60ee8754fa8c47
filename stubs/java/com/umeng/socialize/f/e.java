/* Stand-in for the Umeng share SDK's reporting service (shrunk name f.e; a sign-in service that can't be had here): a report goes to the log, not to a server. */
package com.umeng.socialize.f;

import com.umeng.socialize.h.d_2;

public class e {

    public static void a(c_2 request) {
        d_2.b("report " + request.fields.keySet());
    }
}
