/*
 * Stand-in for the video-cache proxy server the app calls under the shrunk name com.a.a.i (the
 * library is not served). It caches nothing: a() hands the address through and b() reports that
 * nothing is cached.
 */
package com.a.a;

import android.content.Context;

public class i {

    public i(Context context) {
    }

    /** The address to play: the original one, as nothing is proxied. */
    public String a(String url) {
        return url;
    }

    /** Whether the address is cached on the device: never. */
    public boolean b(String url) {
        return false;
    }
}
