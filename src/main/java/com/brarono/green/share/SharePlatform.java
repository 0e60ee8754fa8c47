/*
 * Share targets; ShareItem maps each one to its icon and title.
 */
package com.brarono.green.share;

public enum SharePlatform {
    /*分享平台*/
    QQ,
    WEIXIN,
    CIRCLE,
    WEIBO,
}
