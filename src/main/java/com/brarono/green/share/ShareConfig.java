/*
 * Holds the content of one share and lets each subclass decide, through checkParamsIsValid,
 * whether the fields its share type needs are filled.
 */
package com.brarono.green.share;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

/**
 * 分享内容：标题、摘要、链接和图片地址；context 须为 Activity
 */
public abstract class ShareConfig {

    public Context context;
    public SharePlatform platformType;
    public CharSequence title;
    public CharSequence summary;
    public CharSequence targetURL;
    public String imageUrl;

    /**
     * A new UMImage is built on every call, and null comes back when imageUrl is null or empty.
     */
    public UMImage getImage() {
        return TextUtils.isEmpty(imageUrl) ? null : new UMImage(context, imageUrl);
    }

    /**
     * 文字分享要摘要，图片分享要图片，网页分享要摘要和链接
     */
    protected boolean hasParamsFor(boolean text, boolean img, boolean webpage) {
        // The flags are tested in the order text, img, webpage, so the first true one decides, and
        // all false gives false. A webpage needs a non-null summary, which may be empty.
        return text ? !TextUtils.isEmpty(summary)
                : img ? getImage() != null
                : webpage && summary != null && !TextUtils.isEmpty(targetURL);
    }

    public abstract boolean checkParamsIsValid();
}
