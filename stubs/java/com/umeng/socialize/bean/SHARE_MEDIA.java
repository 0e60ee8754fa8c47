/* Stand-in for the Umeng share SDK's platform list (a share service that can't be had here): the platforms the app shares to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
