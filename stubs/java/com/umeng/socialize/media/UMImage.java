/* Stand-in for the Umeng share SDK's image (a share service that can't be had here): the address of the picture to share, web or local. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** A web picture. */
    public boolean d() {
        return url != null && url.startsWith("http");
    }

    public String j() {
        return url;
    }

    /** A local picture's bytes. */
    public byte[] k() {
        try {
            return java.nio.file.Files.readAllBytes(new java.io.File(url).toPath());
        } catch (java.io.IOException | RuntimeException unreadable) {
            return new byte[0];
        }
    }

    /** Its thumbnail: none. */
    public UMImage c() {
        return null;
    }
}
