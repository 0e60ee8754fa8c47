/* Stand-in for the image picker's picked picture (the library is not served; shrunk field names as read). */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** File name. */
    public String a;
    /** Full path on the device. */
    public String b;

    public ImageItem(String name, String path) {
        a = name;
        b = path;
    }
}
