/*
 * Shares a CircleShareConfig to the WEIXIN_CIRCLE platform of the Umeng social SDK. share first
 * checks that the config is a CircleShareConfig and that checkParamsIsValid passes. shareToCircle
 * then builds one ShareAction for the config's keyType (text, image or webpage) and sends it with
 * the callback inherited from ShareHandler. The constructor sets the inherited listener and
 * context fields.
 */
package com.brarono.green.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 朋友圈
 */

public class CircleShareHandler extends ShareHandler {

    private String logTag = CircleShareHandler.class.getSimpleName();

    public CircleShareHandler(Context context, ShareListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void share(ShareConfig config) {
        // A config of any other subclass is only logged and dropped, so nothing is shared and no
        // listener method is called here.
        if (!(config instanceof CircleShareConfig)){
            Log.w(logTag,"朋友圈分享配置错误----类型不匹配");
            return;
        }

        CircleShareConfig circleShareConfig = (CircleShareConfig)config;
        // Invalid params return silently; the rules for validity are in
        // CircleShareConfig.checkParamsIsValid.
        if (!circleShareConfig.checkParamsIsValid()){
            return ;
        }

        shareToCircle(circleShareConfig);
    }

    private void shareToCircle(CircleShareConfig shareConfig) {
        // A keyType outside these three sends nothing and reports nothing.
        if (shareConfig.keyType == CircleShareConfig.CircleShareType.TEXT) {
            // The action is built on the config's context, not the handler's, so that context must
            // be an Activity or the cast throws ClassCastException.
            new ShareAction((Activity) shareConfig.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(callback)
                    .withText(shareConfig.summary.toString())
                    .share();
        } else if (shareConfig.keyType == CircleShareConfig.CircleShareType.IMG) {
            new ShareAction((Activity) shareConfig.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(callback)
                    .withMedia(shareConfig.getImage())
                    .share();
        } else if (shareConfig.keyType == CircleShareConfig.CircleShareType.WEBPAGE) {
            new ShareAction((Activity) shareConfig.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(callback)
                    .withTitle((TextUtils.isEmpty(shareConfig.summary.toString()) ? shareConfig.title : shareConfig.summary).toString())
                    .withText(shareConfig.summary.toString())
                    .withMedia(shareConfig.getImage())
                    .withTargetUrl(shareConfig.targetURL.toString())
                    .share();
        }
    }
}
