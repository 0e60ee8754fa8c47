/* Stand-in for the Umeng share SDK's share listener (shrunk name i; a share service that can't be had here): a share done, failed or cancelled. */
package com.umeng.socialize;

import com.umeng.socialize.b.c_2;

public interface i {
    void a(c_2 platform);

    void a(c_2 platform, Throwable t);

    void b(c_2 platform);
}
