/*
 * Drives the goods-trace screens from start to finish under Robolectric against the test server.
 * User 1003 with role 3 signs and refuses batches, and user 1004 with role 4 lists, views and
 * scans goods traces. Each test reaches a screen through a home tile or a built intent and waits
 * for server data to appear in its views. It then acts on the screen and checks both the views and
 * the records the server stored, such as a bracelet's status or a trace's handlers.
 */
package com.brarono.green.work.goodstrace;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.brarono.green.MediaTestSupport;
import com.brarono.green.R;
import com.brarono.green.countrysite.GoodsTraceDetailActivity;
import com.brarono.green.countrysite.GoodsTraceListActivity;
import com.brarono.green.countrysite.ScanThingResultActivity;
import com.brarono.green.qrcode.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TraceJobsTest extends MediaTestSupport {

    /**
     * Selects the page by index but returns the pager itself, so the text checks that follow
     * search the whole pager rather than one page's view.
     */
    private static View tab(TraceListActivity list, int index) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        return pager;
    }

    private static void waitFinishing(final android.app.Activity activity) {
        waitUntilFinishing(activity);
    }

    @Test
    public void signABatchAndSeeItMoveTabs() {
        signIn("1003", 3);
        TraceListActivity list = open(tapHomeTile(R.id.v_trace), TraceListActivity.class);
        waitForText(tab(list, 0), "TR-1001~TR-1050");
        clickText(tab(list, 0), "溯源环：TR-1001~TR-1050");
        final TraceInfoActivity info = open(list, TraceInfoActivity.class);
        waitForText(info.findViewById(android.R.id.content), "王大山");
        // Signing asks for confirmation first, and the success dialog appears only after the
        // server answers, so the stored status is read only after that wait.
        click(info, R.id.tv_ok);
        clickDialogButton("确认");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dialogTexts().contains("签收成功");
            }
        });
        // A sign leaves status 2 on the bracelet record for goodsNoId 301; the refusal test
        // expects 3 on the same record.
        assertEquals("2", server.find("bracelets", "goodsNoId", "301").get("status").getAsString());
        // The info screen is expected to finish once the success dialog is closed, which the next
        // wait checks.
        clickDialogButton("确定");
        waitFinishing(info);
        // the tabs refresh on the sign's event, without reopening the list: the batch now shows
        // its sign time in the signed tab, and no batch waits in the first tab
        final View pager = tab(list, 1);
        waitForText(pager, "签收时间：");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !texts(pager).contains("供货时间：");
            }
        });
    }

    @Test
    public void refuseABatchWithAReason() {
        signIn("1003", 3);
        final TraceInfoActivity info = Robolectric.buildActivity(TraceInfoActivity.class,
                new Intent().putExtra("type", 1).putExtra("gid", "301").putExtra("title", "溯源环详情")).setup().get();
        waitForText(info.findViewById(android.R.id.content), "王大山");
        click(info, R.id.btn_refuse);
        // The refusal dialog carries its own reason field; its OK sends the typed reason, and the
        // screen finishing marks the request as done before the status is read.
        Dialog refuse = ShadowDialog.getLatestDialog();
        ((EditText) refuse.findViewById(R.id.edt_info)).setText("数量不对");
        refuse.findViewById(R.id.tv_ok).performClick();
        waitFinishing(info);
        assertEquals("3", server.find("bracelets", "goodsNoId", "301").get("status").getAsString());
        // Reopening the same batch with type 3 must show the reason typed above, so the reason was
        // stored with the refusal.
        TraceInfoActivity refused = Robolectric.buildActivity(TraceInfoActivity.class,
                new Intent().putExtra("type", 3).putExtra("gid", "301").putExtra("title", "溯源环详情")).setup().get();
        waitForText(refused.findViewById(android.R.id.content), "数量不对");
    }

    @Test
    public void goodsTraceListAndDetail() {
        signIn("1004", 4);
        GoodsTraceListActivity list = open(tapHomeTile(R.id.v_goods_trace), GoodsTraceListActivity.class);
        View content = list.findViewById(android.R.id.content);
        waitForText(content, "溯源环：TR-1001");
        clickText(content, "溯源环：TR-1001");
        GoodsTraceDetailActivity detail = open(list, GoodsTraceDetailActivity.class);
        waitForText(detail.findViewById(android.R.id.content), "须水镇站");
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("岗坡村收货点"));
    }

    @Test
    public void scanGoodsThenSignForThem() throws Exception {
        signIn("1004", 4);
        grant(Manifest.permission.CAMERA);
        // Robolectric reports no cameras until one is added, so a camera info at index 0 together
        // with the granted permission lets the scanner open a camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CaptureActivity scanner = open(tapHomeTile(R.id.v_scan), CaptureActivity.class);
        showCode(scanner, "TR-1002");
        final ScanThingResultActivity result = open(scanner, ScanThingResultActivity.class);
        waitForText(result.findViewById(android.R.id.content), "有机青菜");
        click(result, R.id.btn_recieve);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The toast is compared exactly, including its trailing full-width exclamation
                // mark, which the dialog text in the first test lacks.
                return "签收成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The signing user's id, 1004, must appear among the handlers of the trace TR-1002 on the
        // server.
        assertTrue(server.find("goodsTraces", "goodsNo", "TR-1002").getAsJsonArray("handlers").toString().contains("1004"));
    }

    @Test
    public void anUnknownTraceCodeIsRefused() {
        signIn("1004", 4);
        ScanThingResultActivity result = Robolectric.buildActivity(ScanThingResultActivity.class,
                new Intent().putExtra("orderId", "TR-9999")).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "未找到该溯源码".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // An unknown code leaves the receive button disabled, so no sign can be sent for it.
        assertFalse(result.findViewById(R.id.btn_recieve).isEnabled());
    }
}
