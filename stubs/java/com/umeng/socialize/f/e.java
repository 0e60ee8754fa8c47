/* Stand-in for the Umeng share SDK's reporting service (shrunk name f.e; a share and sign-in service that can't be had here): a report goes to the log, not to a server, and a link to upload comes back as it is. */
package com.umeng.socialize.f;

import com.umeng.socialize.h.d_2;

public class e {

    public static void a(c_2 request) {
        d_2.b("report " + request.fields.keySet());
    }

    public static h a(g request) {
        h answer = new h();
        answer.n = 200;
        answer.a = request.url;
        return answer;
    }
}
