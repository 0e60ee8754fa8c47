/*
 * Checks how WeixinShareHandler and CircleShareHandler turn a share config into a started intent.
 * The send intent travels inside that intent's EXTRA_INTENT, the way a chooser intent carries it.
 * An anonymous ShareListener writes each start, complete and error event into a list, so a test
 * can assert both the intent's text, subject and stream and the order of events. Configs of the
 * wrong kind or without their content start nothing and fire no events.
 */
package com.brarono.green.share;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /**
     * JUnit makes a new test instance per test, so this list starts empty in each test.
     */
    private final List<String> heard = new ArrayList<>();
    private final ShareListener listener = new ShareListener() {
        public void onStart(SharePlatform platform) {
            heard.add("start " + platform);
        }

        public void onComplete(SharePlatform platform) {
            heard.add("complete " + platform);
        }

        public void onError(SharePlatform platform, Throwable err) {
            heard.add("error " + platform);
        }
    };

    /**
     * Takes the next started activity off the shadow's queue, so each call reads the next share.
     */
    private static Intent shared(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aWebPageIsSharedToWeixinWithItsTextLinkAndPicture() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WXShareConfig config = new WXShareConfig(activity, WXShareConfig.WXShareType.WEBPAGE);
        config.title = "有机青菜";
        config.summary = "今天采摘";
        config.targetURL = "http://127.0.0.1:18080/goods/7001";
        config.imageUrl = "http://127.0.0.1:18080/upload/a.jpg";
        new WeixinShareHandler(activity, listener).share(config);

        Intent send = shared(activity);
        // For a Weixin web page, the text is the summary, a newline, then the target address. The
        // title becomes the subject, and the image address the stream.
        assertEquals("今天采摘\nhttp://127.0.0.1:18080/goods/7001", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("有机青菜", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(config.imageUrl, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("[start WEIXIN, complete WEIXIN]", heard.toString());
    }

    @Test
    public void configsOfTheWrongKindOrWithoutTheirContentAreDropped() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A moments config handed to the Weixin handler, and a Weixin image config with no image
        // set, are both dropped.
        new WeixinShareHandler(activity, listener).share(new CircleShareConfig(activity, CircleShareConfig.CircleShareType.TEXT));
        new WeixinShareHandler(activity, listener).share(new WXShareConfig(activity, WXShareConfig.WXShareType.IMG));
        // A moments web page without a target address is dropped too, even with a summary.
        CircleShareConfig noLink = new CircleShareConfig(activity, CircleShareConfig.CircleShareType.WEBPAGE);
        noLink.summary = "今天采摘";
        new CircleShareHandler(activity, listener).share(noLink);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, heard.size());
    }

    @Test
    public void aMomentsPageTakesItsTitleFromTheSummaryUnlessEmpty() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CircleShareConfig config = new CircleShareConfig(activity, CircleShareConfig.CircleShareType.WEBPAGE);
        config.title = "有机青菜";
        config.summary = "";
        config.targetURL = "http://127.0.0.1:18080/goods/7001";
        // With an empty summary, the moments subject falls back to the title.
        new CircleShareHandler(activity, listener).share(config);
        assertEquals("有机青菜", shared(activity).getStringExtra(Intent.EXTRA_SUBJECT));
        config.summary = "今天采摘";
        // The same config is shared again with a summary, which then becomes the subject. Two
        // shares give two start and complete pairs in order.
        new CircleShareHandler(activity, listener).share(config);
        assertEquals("今天采摘", shared(activity).getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("[start CIRCLE, complete CIRCLE, start CIRCLE, complete CIRCLE]", heard.toString());
    }
}
