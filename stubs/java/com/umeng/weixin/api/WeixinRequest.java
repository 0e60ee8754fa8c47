/* Stand-in for the Umeng SDK's WeChat API (a sign-in service that can't be had here): a request from WeChat. */
package com.umeng.weixin.api;

public class WeixinRequest {
}
