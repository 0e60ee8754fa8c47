/*
 * Event handler that routes responses by type code. Type 1 is cast to WeixinAuthResponse and sent
 * to the authorizer's onAuthResponse, and type 2 to WeixinShareResponse and onShareResponse. Other
 * types and all requests are ignored.
 */
package com.umeng.weixin.auth;

import com.umeng.weixin.api.WeixinAuthResponse;
import com.umeng.weixin.api.WeixinEventHandler;
import com.umeng.weixin.api.WeixinRequest;
import com.umeng.weixin.api.WeixinResponse;
import com.umeng.weixin.api.WeixinShareResponse;

class WeixinResponseListener implements WeixinEventHandler {

    final WeixinAuthorizer authorizer;

    WeixinResponseListener(WeixinAuthorizer weixinAuthorizer) {
        this.authorizer = weixinAuthorizer;
    }

    @Override
    public void onRequest(WeixinRequest request) {

    }

    @Override
    public void onResponse(WeixinResponse baseResponse) {
        // Each cast relies on the type code matching the concrete class; a response reporting 1
        // that is not a WeixinAuthResponse would throw ClassCastException.
        switch (baseResponse.getType()) {
        case 1:
            authorizer.onAuthResponse((WeixinAuthResponse) baseResponse);
            break;
        case 2:
            authorizer.onShareResponse((WeixinShareResponse) baseResponse);
            break;
        default:
            break;
        }
    }

}
