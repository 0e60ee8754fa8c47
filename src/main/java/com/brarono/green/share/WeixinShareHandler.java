/*
 * Shares a WXShareConfig to the WEIXIN platform of the Umeng social SDK. share rejects a config of
 * another type or one whose params are invalid. shareToWeixin then builds a ShareAction for the
 * keyType (text, image or webpage) and sends it with the inherited callback.
 */
package com.brarono.green.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 微信分享处理
 */

public class WeixinShareHandler extends ShareHandler {

    private String logTag = WeixinShareHandler.class.getSimpleName();

    public WeixinShareHandler(Context context, ShareListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void share(ShareConfig config) {
        // A config of the wrong type is logged and dropped, and no listener method is called.
        if (!(config instanceof WXShareConfig)){
            Log.w(logTag,"微信分享配置错误----类型不匹配");
            return;
        }

        WXShareConfig wxShareConfig = (WXShareConfig)config;

        // Failed validation returns silently; the rules are in WXShareConfig.
        if (!wxShareConfig.checkParamsIsValid()){
            return ;
        }

        shareToWeixin(wxShareConfig);
    }

    private void shareToWeixin(WXShareConfig shareConfig) {
        if (shareConfig.keyType == WXShareConfig.WXShareType.TEXT) {
            // shareConfig.context is cast to Activity, so it must be one.
            new ShareAction((Activity) shareConfig.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(callback)
                    .withText(shareConfig.summary.toString())
                    .share();
        } else if (shareConfig.keyType == WXShareConfig.WXShareType.IMG) {
            new ShareAction((Activity) shareConfig.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(callback)
                    .withMedia(shareConfig.getImage())
                    .share();
        } else if (shareConfig.keyType == WXShareConfig.WXShareType.WEBPAGE) {
            new ShareAction((Activity) shareConfig.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(callback)
                    .withTitle(shareConfig.title!=null ? shareConfig.title.toString():null)
                    .withText(shareConfig.summary.toString())
                    .withMedia(shareConfig.getImage())
                    .withTargetUrl(shareConfig.targetURL.toString())
                    .share();
        }

    }
}
