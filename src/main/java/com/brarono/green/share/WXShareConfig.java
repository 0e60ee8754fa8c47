/*
 * Builds a share config for the WEIXIN platform whose validity depends on one of three content
 * types.
 */
package com.brarono.green.share;

import android.content.Context;

/**
 * 微信好友分享配置
 */
public class WXShareConfig extends ShareConfig {

    public enum WXShareType {
        TEXT, IMG, WEBPAGE
    }

    public WXShareType keyType;

    public WXShareConfig(Context context, WXShareType keyType) {
        this.context = context;
        this.keyType = keyType;
        this.platformType = SharePlatform.WEIXIN;
    }

    @Override
    public boolean checkParamsIsValid() {
        // For a non-null keyType exactly one flag is true. A null keyType passes all false and so
        // is always invalid.
        return hasParamsFor(keyType == WXShareType.TEXT, keyType == WXShareType.IMG, keyType == WXShareType.WEBPAGE);
    }
}
