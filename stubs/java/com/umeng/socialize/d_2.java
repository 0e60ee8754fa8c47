/* Stand-in for the Umeng share SDK's share request (shrunk name d_2; a share service that can't be had here): the platform, the content, and the link that an upload gave back. */
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.b.c_2;

public class d_2 {

    private final c_2 platform;
    private final e_2 content;
    private Object uploaded;

    public d_2(c_2 platform, e_2 content) {
        this.platform = platform;
        this.content = content;
    }

    public e_2 a() {
        return content;
    }

    /** A link to share must be a web address. */
    public boolean b() {
        return TextUtils.isEmpty(content.b) || content.b.startsWith("http");
    }

    public Object c() {
        return uploaded;
    }

    public void c(String link) {
        uploaded = link;
    }

    public c_2 d() {
        return platform;
    }
}
