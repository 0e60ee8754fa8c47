/* Stand-in for the Umeng share SDK's share content (shrunk name e_2; a share service that can't be had here): title a, link b, text c, media d (a picture, video or music) and file g. */
package com.umeng.socialize;

import java.io.File;

public class e_2 {
    public String a;
    public String b;
    public String c;
    public Object d;
    public File g;

    /** The kind of content, for the share records. */
    public String a() {
        return d != null ? d.getClass().getSimpleName() : g != null ? "file" : "text";
    }
}
