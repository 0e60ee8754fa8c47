/* Stand-in for the Umeng share SDK's link upload answer (shrunk name f.h; a share service that can't be had here): status n and the link a. */
package com.umeng.socialize.f;

public class h {
    public int n;
    public String a;
}
