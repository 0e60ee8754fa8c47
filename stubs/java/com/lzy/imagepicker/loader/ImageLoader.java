/* Stand-in for the image picker's image loader (the library is not served): draws a picture into a drawee view. */
package com.lzy.imagepicker.loader;

import android.app.Activity;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, SimpleDraweeView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, SimpleDraweeView imageView, int width, int height);

    void clearMemoryCache();
}
