/* Stand-in for the Umeng share SDK's music (shrunk name media.f; a share service that can't be had here): b() is its address. */
package com.umeng.socialize.media;

public class f {

    private final String url;

    public f(String url) {
        this.url = url;
    }

    public String b() {
        return url;
    }
}
