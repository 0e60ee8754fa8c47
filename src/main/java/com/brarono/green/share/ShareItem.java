/*
 * Builds the share button entries. The n-th ShareHandler is paired with the n-th ShareConfig, and
 * an icon and a title resource are chosen from the config's platformType. Each item keeps one
 * platform's handler and config together, and ShareAdapter reads iconRes and titleRes to draw the
 * button.
 */
package com.brarono.green.share;

import com.brarono.green.R;

import java.util.ArrayList;
import java.util.List;

public class ShareItem {
    public int iconRes;//显示的png
    public int titleRes;//标题
    public ShareHandler handler;
    public ShareConfig config;


    public static List<ShareItem> createItems( List<ShareHandler> handlers, List<ShareConfig> configs) {
        List<ShareItem> items = new ArrayList<>();
        // The loop counts handlers. configs must hold at least as many entries, in the same order:
        // extra configs are ignored, and a shorter list throws IndexOutOfBoundsException.
        for (int n = 0; n < handlers.size(); n++) {
            ShareItem item = new ShareItem();
            item.handler = handlers.get(n);
            item.config = configs.get(n);

            item.iconRes =iconFor(item.config.platformType);
            item.titleRes =titleFor(item.config.platformType);

            items.add(item);
        }
        return items;
    }

    private static int iconFor(SharePlatform platform) {
        // A platform other than these four gives 0 for both the icon and the title.
        return platform == SharePlatform.QQ ? R.mipmap.img_share_qq
                : platform == SharePlatform.WEIXIN ? R.mipmap.img_share_wx
                : platform == SharePlatform.CIRCLE ? R.mipmap.img_share_circle
                : platform == SharePlatform.WEIBO ? R.mipmap.img_share_wb
                : 0;
    }

    private static int titleFor(SharePlatform platform) {
        return platform == SharePlatform.QQ ? R.string.share_qq
                : platform == SharePlatform.WEIXIN ? R.string.share_weixin
                : platform == SharePlatform.CIRCLE ? R.string.share_circle
                : platform == SharePlatform.WEIBO ? R.string.share_weibo
                : 0;
    }
}
