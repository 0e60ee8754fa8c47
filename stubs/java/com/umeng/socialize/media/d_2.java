/* Stand-in for the Umeng share SDK's video (shrunk name media.d_2; a share service that can't be had here): b() is its address. */
package com.umeng.socialize.media;

public class d_2 {

    private final String url;

    public d_2(String url) {
        this.url = url;
    }

    public String b() {
        return url;
    }
}
