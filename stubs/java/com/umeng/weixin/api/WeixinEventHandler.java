/* Stand-in for the Umeng SDK's WeChat API (a sign-in service that can't be had here): hears WeChat's requests and responses. */
package com.umeng.weixin.api;

public interface WeixinEventHandler {
    void onRequest(WeixinRequest request);

    void onResponse(WeixinResponse response);
}
