/* Stand-in for the Umeng share SDK's link upload request (shrunk name f.g; a share service that can't be had here): the link and where it is shared. */
package com.umeng.socialize.f;

import android.content.Context;

public class g {

    final String source;
    final String url;

    public g(Context context, String source, String url) {
        this.source = source;
        this.url = url;
    }
}
