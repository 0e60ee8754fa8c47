/* Stand-in for the Umeng SDK's WeChat API (a sign-in service that can't be had here): WeChat's answer; its type is 1 for a sign-in, 2 for a share. */
package com.umeng.weixin.api;

public abstract class WeixinResponse {
    public abstract int getType();
}
