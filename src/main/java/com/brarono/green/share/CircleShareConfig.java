/*
 * Share settings for the friends-circle platform, chosen by one of three content types given at
 * construction. The type decides which flags are passed to the inherited parameter check; a
 * web-page share also needs either a non-empty summary or a non-null title.
 */
package com.brarono.green.share;

import android.content.Context;

/**
 * 朋友圈分享配置；网页分享的标题用摘要，摘要为空时用 title
 */
public class CircleShareConfig extends ShareConfig {

    public enum CircleShareType {
        TEXT, IMG, WEBPAGE
    }

    /**
     * Decides which content kind the inherited check validates.
     */
    public CircleShareType keyType;

    public CircleShareConfig(Context context, CircleShareType keyType) {
        this.context = context;
        this.keyType = keyType;
        // Fixes the target platform, so this config always shares to the circle.
        this.platformType = SharePlatform.CIRCLE;
    }

    @Override
    public boolean checkParamsIsValid() {
        // Exactly one of the three flags is true, the one that matches keyType; for WEBPAGE, a
        // non-empty summary or a non-null title must also be present.
        return hasParamsFor(keyType == CircleShareType.TEXT, keyType == CircleShareType.IMG, keyType == CircleShareType.WEBPAGE)
                && (keyType != CircleShareType.WEBPAGE || summary.length() > 0 || title != null);
    }
}
