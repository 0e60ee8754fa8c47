/* Stand-in for the Umeng SDK's WeChat API (a sign-in service that can't be had here): WeChat's answer to a share. */
package com.umeng.weixin.api;

public class WeixinShareResponse extends WeixinResponse {
    @Override
    public int getType() {
        return 2;
    }
}
