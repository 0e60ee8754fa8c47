/* Stand-in for the Umeng share SDK's platform list (shrunk name b.c_2; a sign-in service that can't be had here): the platform its WeChat sign-in pieces name. */
package com.umeng.socialize.b;

public enum c_2 {
    WEIXIN
}
