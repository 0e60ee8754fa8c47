/*
 * Stand-in for the Umeng share SDK's ShareAction (a share service that can't be had here): share()
 * hands the title, text, link and picture to Android's share intent, aimed at WeChat when it is
 * installed and at the system's chooser otherwise, and tells the listener that it started and then
 * that it was handed on, or the error when no app takes it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{text, targetUrl}) {
            if (!TextUtils.isEmpty(part)) {
                body.append(body.length() == 0 ? "" : "\n").append(part);
            }
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        if (media != null && !TextUtils.isEmpty(media.getUrl())) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(media.getUrl()));
        }
        send.setPackage(WEIXIN_PACKAGE);
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            send = Intent.createChooser(send.setPackage(null), null);
        }
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
