/*
 * Stand-in for the video-cache proxy server (the library is not served). It caches nothing:
 * getProxyUrl() hands the address through and isCached() reports that nothing is cached.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The address to play: the original one, as nothing is proxied. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Whether the address is cached on the device: never. */
    public boolean isCached(String url) {
        return false;
    }
}
