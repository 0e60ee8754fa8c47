/*
 * Subclasses implement share to pass a ShareConfig to the share SDK and hand it callback. The
 * callback turns each SDK event into the matching ShareListener call on our own SharePlatform.
 */
package com.brarono.green.share;

import android.content.Context;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享处理：share 把配置交给分享 SDK，SDK 的回调 callback 转给 ShareListener
 */
public abstract class ShareHandler {

    protected Context context;
    protected ShareListener listener;

    /**
     * Every event is dropped when listener is null. The SDK's onResult becomes onComplete.
     */
    protected UMShareListener callback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (listener != null) {
                listener.onStart(platformOf(platform));
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (listener != null) {
                listener.onComplete(platformOf(platform));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (listener != null) {
                listener.onError(platformOf(platform), t);
            }
        }
    };

    public abstract void share(ShareConfig config);

    /**
     * Only WEIXIN_CIRCLE maps to CIRCLE. Every other SHARE_MEDIA, null included, maps to WEIXIN.
     */
    private static SharePlatform platformOf(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SharePlatform.CIRCLE : SharePlatform.WEIXIN;
    }
}
