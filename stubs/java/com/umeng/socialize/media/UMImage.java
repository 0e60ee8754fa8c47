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
}
